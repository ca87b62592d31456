/*
 * Profile screen behaviour for a car owner. It shows the user's true name, sends the route and car
 * management rows to Add_RoadActivity and CarListActivity, and opens WebActivity for the about row
 * with a title and a help page URL as extras. The collection, talk and car rows show toast tips,
 * and the money row opens SignActivity.
 */
package com.example.cjm.gdwl.Activity.homefragment.mineview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.Add_RoadActivity;
import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.SettingActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.WebActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class MineCarView extends MineBaseView{

    public MineCarView(View view, Context context) {
        super(view, context);
    }

    @Override
    protected String getShowName() {
        // This runs from the base constructor before this class's constructor body and reads only
        // the inherited context.
        return UserFactory.createUser(context).getTrueName();
    }

    @Override
    protected void clickMoney() {
        toOtherIntent(SignActivity.class);
    }

    @Override
    protected void clickCollection() {
        showTip("正在研发中,敬请期待……");
    }

    @Override
    protected void clickAbout() {
        // WebActivity receives its title and page URL as the extras "title" and "url". The Intent
        // is therefore built here, because toOtherIntent adds no extras.
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra("title","帮助文档");
        intent.putExtra("url","http://www.logistics.example/agreement_html/help_document.html");
        context.startActivity(intent);
    }

    @Override
    protected void clickTalk() {
        showTip("研发中，敬请期待……");
    }

    @Override
    protected void clickCard() {
        toOtherIntent(SnatchActivity.class);
    }

    @Override
    protected void carLine() {
        toOtherIntent(Add_RoadActivity.class);
    }

    @Override
    protected void carManage() {
        toOtherIntent(CarListActivity.class);
    }

    @Override
    protected void clickCar() {
        // The car row only shows a tip for this user type.
        showTip("您已是车主");
    }

    @Override
    protected void wishList() {
        toOtherIntent(WishListActivity.class);
    }

    @Override
    protected void email() {
        toOtherIntent(EmailActivity.class);
    }

    @Override
    protected void design() {
        toOtherIntent(SettingActivity.class);
    }
}
