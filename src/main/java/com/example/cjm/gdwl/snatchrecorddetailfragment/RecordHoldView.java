/*
 * Holds the record detail screen's views, found by resource id. initView must run before any
 * getter is used: it fills each annotated field from the given root view, and until then every
 * getter returns null. getHoldView returns the holder itself, so the holder serves as its own view
 * type for the binder.
 */
package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import mvc.IEncoderView;

public class RecordHoldView implements IEncoderView<RecordHoldView>{

    /**
     * ViewUtils.inject fills each field using the id in its ViewInject annotation. Field names do
     * not always match their ids (tvTitle uses imgTitle), so follow the annotation when changing
     * the layout.
     */
    @ViewInject(R.id.imagePhoto)
    private ImageView imagePhoto;
    @ViewInject(R.id.imgTitle)
    private TextView tvTitle;
    @ViewInject(R.id.winnerPhone)
    private TextView tvPricePhone;
    @ViewInject(R.id.winnerNumber)
    private TextView tvPricedNum;
    @ViewInject(R.id.winnerSerible)
    private TextView tvPriceSerialNumber;
    @ViewInject(R.id.winnerDate)
    private TextView tvPriceDate;
    @ViewInject(R.id.winnerLuckNumber)
    private TextView tvPriceLunckNumber;
    @ViewInject(R.id.winnerMethod)
    private TextView tvPriceMethod;
    @ViewInject(R.id.grid_enter_number)
    private GridView gridNumber;
    @ViewInject(R.id.user_enter_number)
    private TextView tvEnterNum;
    @ViewInject(R.id.imgBack)
    private ImageView imageBack;
    @ViewInject(R.id.price_result)
    private RelativeLayout relaPriceResult;
    @ViewInject(R.id.list_measure)
    private ListView listUser;
    @Override
    public void initView(View v) {
                 // Scans this object's ViewInject fields and looks up each id under v, so v must
                 // be the inflated fragment_snatch_record_detail root or another view that
                 // contains those ids.
                 ViewUtils.inject(this,v);
    }

    @Override
    public RecordHoldView getHoldView() {
        return this;
    }

    public ImageView getImageBack() {
        return imageBack;
    }

    public ImageView getImagePhoto() {
        return imagePhoto;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvPricePhone() {
        return tvPricePhone;
    }

    public TextView getTvPricedNum() {
        return tvPricedNum;
    }

    public TextView getTvPriceSerialNumber() {
        return tvPriceSerialNumber;
    }

    public TextView getTvPriceDate() {
        return tvPriceDate;
    }

    public TextView getTvPriceLunckNumber() {
        return tvPriceLunckNumber;
    }

    public TextView getTvPriceMethod() {
        return tvPriceMethod;
    }

    public TextView getTvEnterNum() {
        return tvEnterNum;
    }

    public GridView getGridNumber() {
        return gridNumber;
    }

    public RelativeLayout getRelaPriceResult() {
        return relaPriceResult;
    }

    public ListView getListUser() {
        return listUser;
    }
}
