/*
 * Guest version of the mine view: it shows a fixed display name, and each of its overridden click
 * actions sends the user to UILoginActivity through toOtherIntent from MineBaseView, so every
 * entry this class handles leads to the login screen.
 */
package com.example.cjm.gdwl.Activity.homefragment.mineview;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.Activity.UILoginActivity;

public class MineVistorView extends MineBaseView {
    public MineVistorView(View convertView, Context context) {
        super(convertView, context);
    }

    @Override
    protected String getShowName() {
        // A fixed label, not read from any stored user data.
        return "游客";
    }

    @Override
    protected void clickMoney() {

        // Same target as every other handler here; to open one entry to guests, change only that
        // override.
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickCollection() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickAbout() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickTalk() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickCard() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void carLine() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void carManage() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickCar() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void wishList() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void email() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void design() {
        toOtherIntent(UILoginActivity.class);
    }

    @Override
    protected void clickAdress() {
        toOtherIntent(UILoginActivity.class);
    }
}
