/*
 * Home screen behaviour for a cargo user. The sign, card, thing and email tiles and the solid card
 * image navigate the same way as in the car owner's view, while the car tile only shows a tip. The
 * master tile reads the user's cargo state and then either shows a tip or opens PickImageActivity.
 */
package com.example.cjm.gdwl.Activity.homefragment.homeview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class HomeCargoView extends HomeBaseView{

    public HomeCargoView(View view, Context context) {
        super(view, context);

    }

    @Override
    protected void clickTalk() {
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
        // The car tile shows a tip instead of opening the car list as the car owner's view does.
        showTip("请先成为车主");
    }

    @Override
    protected void clickMaster() {
        // The user is fetched again on every click. A cargo state of 1 shows a tip, and any other
        // value, 0 included, opens PickImageActivity with a plain Intent, just as toOtherIntent
        // would.
        if (UserFactory.createUser(context).getCargoState() == 1) {
            showTip("正在审核中……");
        }
        else {
            Intent intent = new Intent(context, PickImageActivity.class);
            context.startActivity(intent);
        }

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
