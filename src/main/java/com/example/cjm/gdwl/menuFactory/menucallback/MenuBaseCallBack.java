/*
 * Supplies the menu actions shared by every user type, and each one opens a page through the
 * stored context. search and email first check the current user's type and send visitors to the
 * login page instead. The other actions open their page with no check. Subclasses add only the
 * list-row dispatch in onItemClick and call these methods from it.
 */
package com.example.cjm.gdwl.menuFactory.menucallback;

import android.content.Context;
import android.content.Intent;

import com.example.cjm.gdwl.Activity.CarListActivity;
import com.example.cjm.gdwl.Activity.EmailActivity;
import com.example.cjm.gdwl.Activity.MainActivity2;
import com.example.cjm.gdwl.Activity.PickImageActivity;
import com.example.cjm.gdwl.Activity.SettingActivity;
import com.example.cjm.gdwl.Activity.UILoginActivity;
import com.example.cjm.gdwl.Activity.WebActivity;
import com.example.cjm.gdwl.Activity.wishlist.WishListActivity;
import com.example.cjm.gdwl.menuFactory.IMenuCallBack;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

/**
 * @Description: Menu界面共用的点击事件
 */
public abstract class MenuBaseCallBack implements IMenuCallBack {
    /**
     * Protected so that subclasses can start their own pages with the same context.
     */
    protected Context context;

    public MenuBaseCallBack(Context context){
        this.context = context;
    }
    @Override
    public void search() {
        // The user type is read on every click, so logging in after the menu was bound changes the
        // target without a rebind.
        if (UserFactory.createUser(context).getType() == UserTypeEnum.VISTOR){
            Intent intent = new Intent(context, UILoginActivity.class);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, WishListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void email() {
        if (UserFactory.createUser(context).getType() == UserTypeEnum.VISTOR){
            Intent intent = new Intent(context, UILoginActivity.class);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, EmailActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Visitors can open this one too, because unlike search and email it has no type check.
     */
    @Override
    public void setting() {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void hostPage() {
        Intent intent = new Intent(context, MainActivity2.class);
        context.startActivity(intent);
    }

    /**
     * Left empty, so calling it does nothing.
     */
    @Override
    public void selfInfo() {

    }

    @Override
    public void carManager() {
        Intent intent = new Intent(context, CarListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void login() {
        Intent intent = new Intent(context, UILoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void toBeCarPick() {
        Intent intent = new Intent(context, PickImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void help() {
        // WebActivity gets the page title and address through the extras named title and url.
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra("title","帮助文档");
        intent.putExtra("url","http://www.logistics-app.example/agreement_html/help_document.html");
        context.startActivity(intent);
    }

}
