/*
 * Holds the widgets of the waiting-draw detail page; initView lets xUtils fill every annotated
 * field from the given view by id, and the getters hand them to WaitBinder.
 */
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
    private ImageView imageBack;
    /*图片*/
    @ViewInject(R.id.image_photo)
    private ImageView imagePhoto;
    /*标题*/
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    /*期数*/
    @ViewInject(R.id.tv_serible)
    private TextView tvSerial;
    /*进度条*/
    @ViewInject(R.id.item_snatch_seek_bar)
    private SeekBar seekBar;
    /*应有人数*/
    @ViewInject(R.id.tv_all_people)
    private TextView tvAllMan;
    /*抢购人数*/
    @ViewInject(R.id.tv_should_people)
    private TextView tvShouldMan;
    /*减少人数*/
    @ViewInject(R.id.item_snatch_reduce)
    private ImageView imageReduce;
    /*准备人数*/
    @ViewInject(R.id.item_snatch_number)
    private TextView tvCount;
    /*增加人数*/
    @ViewInject(R.id.item_snatch_plus)
    private ImageView imagePlus;
    /*支付*/
    @ViewInject(R.id.bt_pay)
    private Button btPay;
    /*用户中奖信息*/
    @ViewInject(R.id.rel_result)
    private RelativeLayout relResult;
    /*用户ListView*/
    @ViewInject(R.id.list_measure)
    private ListView listMeasure;




    /**
     * 初始化控件对象
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        // ViewUtils.inject reads the @ViewInject ids on this object's fields and assigns the
        // matching views found under view, so adding a widget needs only an annotated field and a
        // getter. It must run before any getter is used; until then every field is null.
        ViewUtils.inject(this,view);
    }

    /**
     * 得到填充类对象
     *
     * @return
     */
    @Override
    public WaitHoldView getHoldView() {
        // The holder is itself the view object, so callers get this instance back.
        return this;
    }

    /**
     * WaitBinder gives the back arrow the WaitAsyn click handler.
     */
    public ImageView getImageBack() {
        return imageBack;
    }





    public ImageView getImagePhoto() {
        return imagePhoto;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvSerial() {
        return tvSerial;
    }

    /**
     * Its max and progress are set from the total and remaining slots on each bind.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getTvAllMan() {
        return tvAllMan;
    }

    public TextView getTvShouldMan() {
        return tvShouldMan;
    }

    /**
     * Minus, count and plus together drive the chosen purchase count kept in WaitSource.
     */
    public ImageView getImageReduce() {
        return imageReduce;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    public ImageView getImagePlus() {
        return imagePlus;
    }

    public Button getBtPay() {
        return btPay;
    }

    public RelativeLayout getRelResult() {
        return relResult;
    }

    /**
     * Gets a UserAdapter only when the reply carried a winner list.
     */
    public ListView getListMeasure() {
        return listMeasure;
    }
}
