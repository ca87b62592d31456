/*
 * Looks up the wallet screen's widgets once from an inflated root view and hands them out through
 * getters, so callers avoid repeated findViewById calls. The root view passed in must come from a
 * layout that has every listed id. Otherwise findViewById returns null and the matching getter
 * returns null. Setters replace only the stored reference and leave the view hierarchy untouched.
 */
package com.example.cjm.gdwl.appliyfragment.ApplliyView;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

/**
 * 我的钱包简单视图
 */
public class AppliyHoldView {
    private ImageView imgPhoto;
    private TextView tvPhone,tvCredit,tvAddCredit;
    private GridView gridMoney;
    private EditText inputMoney;
    private TextView tvMoney;
    private Button btPay;
    /**
     * Each lookup is cast to its widget type, so an id bound to a different widget class throws
     * ClassCastException here, at construction, instead of later at use.
     */
    public AppliyHoldView(View uiView) {
        this.imgPhoto = (ImageView)uiView.findViewById(R.id.img_photo);
        this.tvPhone = (TextView)uiView.findViewById(R.id.tv_phone);
        this.tvCredit = (TextView)uiView.findViewById(R.id.tv_credit);
        this.tvAddCredit = (TextView)uiView.findViewById(R.id.tv_add_credit);
        this.gridMoney = (GridView)uiView.findViewById(R.id.grid_money);
        // The field is named inputMoney, but it is bound to the id edit_money.
        this.inputMoney = (EditText)uiView.findViewById(R.id.edit_money);
        this.tvMoney = (TextView)uiView.findViewById(R.id.tv_money);
        this.btPay = (Button)uiView.findViewById(R.id.bt_pay);
    }


    public TextView getTvCredit() {
        return tvCredit;
    }

    /**
     * Replacing a reference does not change what is shown on screen; it only changes what later
     * getter calls return.
     */
    public void setTvCredit(TextView tvCredit) {
        this.tvCredit = tvCredit;
    }

    public TextView getTvAddCredit() {
        return tvAddCredit;
    }

    public void setTvAddCredit(TextView tvAddCredit) {
        this.tvAddCredit = tvAddCredit;
    }

    public ImageView getImgPhoto() {
        return imgPhoto;
    }

    public void setImgPhoto(ImageView imgPhoto) {
        this.imgPhoto = imgPhoto;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(TextView tvPhone) {
        this.tvPhone = tvPhone;
    }

    public GridView getGridMoney() {
        return gridMoney;
    }

    public void setGridMoney(GridView gridMoney) {
        this.gridMoney = gridMoney;
    }

    public EditText getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(EditText inputMoney) {
        this.inputMoney = inputMoney;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public void setTvMoney(TextView tvMoney) {
        this.tvMoney = tvMoney;
    }

    public Button getBtPay() {
        return btPay;
    }

    public void setBtPay(Button btPay) {
        this.btPay = btPay;
    }
}
