/*
 * Home screen behaviour for a visitor. All eight click hooks open UILoginActivity, so whichever
 * tile or image is tapped leads to the login screen. The email and sign state setters from the
 * base class still apply.
 */
package com.example.cjm.gdwl.Activity.homefragment.homeview;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.Activity.UILoginActivity;

public class HomeVistorView extends HomeBaseView{

    public HomeVistorView(View view, Context context) {
        super(view,context);

    }

    @Override
    protected void clickTalk() {
        // Each override is this same call, so a hook added to HomeBaseView would need its own
        // override here as well.
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickSign() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickCard() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickThing() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickCar() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickMaster() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickEmail() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickSolid() {
        toOtherIntent(UILoginActivity.class);
    }
}
