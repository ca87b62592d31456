/*
 * Fills one winner-list row: binder() reads a UserItem and writes its photo, phone, number and
 * date into the views held by a UserHoldView. injectView and injectSource must both run before
 * binder(), because it dereferences both stored fields.
 */
package com.example.cjm.gdwl.snatchuseradpfragment;

import android.graphics.Bitmap;
import android.view.View;

import com.example.cjm.gdwl.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import mvc.IEncoderBinder;

/**
 * 中奖用户列表item绑定类
 */

public class UserBinder implements IEncoderBinder<UserHoldView,UserItem, UserAsyn> {
    private UserHoldView userHoldView;
    private UserItem userItem;
    private UserAsyn asyn;

    @Override
    public void injectView(UserHoldView iView) {
        userHoldView=iView;

    }

    @Override
    public void injectSource(UserItem iSource) {
        userItem=iSource;
    }

    @Override
    public void binder() {
        // The image path is appended to a fixed base address; the loader fills the ImageView
        // asynchronously, so the three text lines below are set before the photo appears.
        ImageLoader.getInstance().displayImage("http://www.app.example/"+userItem.getPhotoUri(), userHoldView.getUserImage(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On any load failure the row falls back to the bundled default user drawable
                // instead of staying blank.
                userHoldView.getUserImage().setImageResource(R.drawable.user);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        userHoldView.getTvPhone().setText(userItem.getUserPhone());
        userHoldView.getTvNumber().setText(userItem.getUserNumber());
        userHoldView.getTvDate().setText(userItem.getUserDate());
    }

    @Override
    public void asyn(UserAsyn asyn) {
this.asyn=asyn;
    }
}
