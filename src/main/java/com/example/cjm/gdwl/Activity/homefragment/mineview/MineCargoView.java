/*
 * Profile screen behaviour for a cargo user. It shows the user's phone number as the name and
 * shows tips for the collection, talk, route and car management rows. The money, card, wish list,
 * email, settings and about rows open the same activities as in the car owner's view. The car row
 * reads the cargo state and then either shows a tip or opens PickImageActivity, the same rule as
 * the master tile in the home cargo view.
 */
package com.example.cjm.gdwl.Activity.homefragment.mineview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.SettingActivity;
import com.example.cjm.gdwl.Activity.SignActivity;
import com.example.cjm.gdwl.Activity.SnatchActivity;
import com.example.cjm.gdwl.Activity.WebActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class MineCargoView extends MineBaseView{

    public MineCargoView(View view, Context context) {
        super(view, context);
    }

    @Override
    protected String getShowName() {
        // This runs during base construction and reads the phone number through the inherited
        // context only.
        return UserFactory.createUser(context).getPhone();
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
        // The route and car management rows only show tips for this user type, where the car
        // owner's view opens screens.
        showTip("请先成为车主!");
    }

    @Override
    protected void carManage() {
        showTip("请先成为车主!");
    }

    @Override
    protected void clickCar() {
        // The user is fetched again on each click. A cargo state of 1 shows a tip, and any other
        // value opens PickImageActivity.
        if (UserFactory.createUser(context).getCargoState() == 1) {
            showTip("正在审核中……");
        }
        else {
            Intent intent = new Intent(context, PickImageActivity.class);
            context.startActivity(intent);
        }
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
