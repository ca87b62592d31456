/*
 * Home screen behaviour for a car owner. Most tiles navigate through toOtherIntent, while the talk
 * and master tiles only show a toast tip. The card tile and the solid card image both open
 * SnatchActivity.
 */
package com.example.cjm.gdwl.Activity.homefragment.homeview;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;

public class HomeCarView extends HomeBaseView{
    public HomeCarView(View view, Context context) {
        super(view, context);
    }

    @Override
    protected void clickTalk() {
        // Talk has no screen to open and only shows a tip.
        showTip("研发中，敬请期待……");
    }

    @Override
    protected void clickSign() {
        toOtherIntent(SignActivity.class);
    }

    @Override
    protected void clickCard() {
        toOtherIntent(SnatchActivity.class);
    }

    @Override
    protected void clickThing() {
        toOtherIntent(WishListActivity.class);
    }

    @Override
    protected void clickCar() {
        toOtherIntent(CarListActivity.class);
    }

    @Override
    protected void clickMaster() {
        // The master tile shows a tip instead of opening anything for this user type.
        showTip("您已是车主!");
    }

    @Override
    protected void clickEmail() {
        toOtherIntent(EmailActivity.class);
    }

    @Override
    protected void clickSolid() {
        toOtherIntent(SnatchActivity.class);
    }
}
