package com.example.cjm.gdwl.snatchwaitdetailfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.IEncoderView;

/**
 * 待开奖详情页面填充类
 */

public class WaitHoldView implements IEncoderView<WaitHoldView> {
    /*返回箭头*/

    @ViewInject(R.id.image_back)
    private ImageView imageBack1;
    /*图片*/
    @ViewInject(R.id.image_photo)
    private ImageView imagePhoto2;
    /*标题*/
    @ViewInject(R.id.tv_title)
    private TextView tvTitle3;
    /*期数*/
    @ViewInject(R.id.tv_serible)
    private TextView tvSeralble4;
    /*进度条*/
    @ViewInject(R.id.item_snatch_seek_bar)
    private SeekBar seekbar5;
    /*应有人数*/
    @ViewInject(R.id.tv_all_people)
    private TextView tvAllman6;
    /*抢购人数*/
    @ViewInject(R.id.tv_should_people)
    private TextView tvShouldman7;
    /*减少人数*/
    @ViewInject(R.id.item_snatch_reduce)
    private ImageView imageReduce8;
    /*准备人数*/
    @ViewInject(R.id.item_snatch_number)
    private TextView tvCount9;
    /*增加人数*/
    @ViewInject(R.id.item_snatch_plus)
    private ImageView imagePlus10;
    /*支付*/
    @ViewInject(R.id.bt_pay)
    private Button btPay11;
    /*用户中奖信息*/
    @ViewInject(R.id.rel_result)
    private RelativeLayout relResult12;
    /*用户ListView*/
    @ViewInject(R.id.list_measure)
    private ListView listMesure13;




    /**
     * 初始化控件对象
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        // Fills every @ViewInject field from the matching id inside the given view. All getters
        // return null before this call, and a missing id leaves its field null.
        ViewUtils.inject(this,view);
    }

    /**
     * 得到填充类对象
     *
     * @return
     */
    @Override
    public WaitHoldView getHoldView() {
        // Returns itself, as the holder is its own view type.
        return this;
    }

    /**
     * The getters hand out the injected widgets directly; WaitBinder sets text and listeners on
     * them.
     */
    public ImageView getImageBack1() {
        return imageBack1;
    }





    public ImageView getImagePhoto2() {
        return imagePhoto2;
    }

    public TextView getTvTitle3() {
        return tvTitle3;
    }

    public TextView getTvSeralble4() {
        return tvSeralble4;
    }

    public SeekBar getSeekbar5() {
        return seekbar5;
    }

    public TextView getTvAllman6() {
        return tvAllman6;
    }

    public TextView getTvShouldman7() {
        return tvShouldman7;
    }

    public ImageView getImageReduce8() {
        return imageReduce8;
    }

    public TextView getTvCount9() {
        return tvCount9;
    }

    public ImageView getImagePlus10() {
        return imagePlus10;
    }

    public Button getBtPay11() {
        return btPay11;
    }

    public RelativeLayout getRelResult12() {
        return relResult12;
    }

    /**
     * List of winning users. WaitBinder only sets an adapter on it when the source has a user
     * list.
     */
    public ListView getListMesure13() {
        return listMesure13;
    }
}
