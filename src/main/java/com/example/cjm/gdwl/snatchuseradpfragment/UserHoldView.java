/*
 * Holds the four views of one winner-list row, found once by id in initView, so a binder can fill
 * them without repeated lookups.
 */
package com.example.cjm.gdwl.snatchuseradpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import mvc.IEncoderView;

/**
 * 中奖列表条目填充类
 */

public class UserHoldView implements IEncoderView<UserHoldView> {
    /*用户头像*/
    private ImageView userImage;
    /*用户手机号*/
    private TextView tvPhone;
    /*用户编号*/
    private TextView tvNumber;
    /*中奖时间*/
    private TextView tvDate;




    @Override
    public void initView(View view) {
        // Each cast assumes the layout gives these ids the matching widget types; until initView
        // runs, every getter returns null.
        userImage= (ImageView) view.findViewById(R.id.user_image);
        tvPhone= (TextView) view.findViewById(R.id.userPhone);
        tvNumber= (TextView) view.findViewById(R.id.userNumber);
        tvDate= (TextView) view.findViewById(R.id.userDate);
    }

    @Override
    public UserHoldView getHoldView() {
        // The holder is its own view object, so callers get this same instance back.
        return this;
    }







    public ImageView getUserImage() {
        return userImage;
    }

    /**
     * The setters let a caller swap in other views after initView; later binds then write into
     * those instead.
     */
    public void setUserImage(ImageView userImage) {
        this.userImage = userImage;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(TextView tvPhone) {
        this.tvPhone = tvPhone;
    }

    public TextView getTvNumber() {
        return tvNumber;
    }

    public void setTvNumber(TextView tvNumber) {
        this.tvNumber = tvNumber;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public void setTvDate(TextView tvDate) {
        this.tvDate = tvDate;
    }
}
