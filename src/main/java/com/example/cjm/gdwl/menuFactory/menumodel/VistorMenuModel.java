/*
 * Fills a MenuInfoModel for a visitor. It uses a fixed role name and level, but still takes the
 * photo path from the user record. Each loadInfo call replaces the held info with a new object.
 * getLoadInfo returns null until loadInfo has run.
 */
package com.example.cjm.gdwl.menuFactory.menumodel;

import android.content.Context;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.menuFactory.IMenuModel;
import com.example.cjm.gdwl.menuFactory.MenuInfoModel;
import com.example.cjm.gdwl.menuFactory.MenuListModel;
import com.example.cjm.gdwl.userFactory.UserFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 游客的menu模型
 */
public class VistorMenuModel implements IMenuModel {
    private MenuInfoModel menuInfoModel;
    private Context context;

    public VistorMenuModel(Context context){
        this.context = context;
    }
    @Override
    public void loadInfo(Boolean dotVisible) {
        //设置menuInfoModel
        menuInfoModel = new MenuInfoModel();
        //加载头像
        menuInfoModel.setPhotoUrl(UserFactory.createUser(context).getUserImg());
        //加载默认头像
        menuInfoModel.setPhotoFailDraw(R.drawable.user);
        //加载用户名
        menuInfoModel.setRoleName("游客");
        //加载用户等级
        menuInfoModel.setRoleLevel(0);
        //加载三个按键
        //左侧
        menuInfoModel.setLeftIcon(R.drawable.wishlist_icon);
        menuInfoModel.setLeftInfo("心愿单");
        //中间
        menuInfoModel.setCenterIcon(R.drawable.sidebar_mailbox);
        menuInfoModel.setCenterInfo("收件箱");
        //右侧
        menuInfoModel.setRightIcon(R.drawable.sidebar_setting);
        menuInfoModel.setRightInfo("设置");
        //加载星星（下面的等级为0，所以不会显示红色星星）
        menuInfoModel.setGreyStar(R.drawable.sidebar_graystar);
        // The red star is still set so that every model fills the same fields, even though level 0
        // never uses it.
        menuInfoModel.setRedStar(R.drawable.sidebar_redstar);
        //加载是否显示红点
        menuInfoModel.setDotVisible(dotVisible);
        //加载列表信息
        List<MenuListModel> menuListModels = new ArrayList<>();
        // Only three rows. Index 1 here is login, so the same position leads to a different page
        // than in the owner menus.
        menuListModels.add(new MenuListModel(R.drawable.sidebar_homepage,"首页"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_login,"登录注册"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_help,"帮助文档"));
        menuInfoModel.setMenuListModels(menuListModels);
    }

    @Override
    public MenuInfoModel getLoadInfo() {
        return menuInfoModel;
    }
}
