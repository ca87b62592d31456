/*
 * Fills a MenuInfoModel for a car owner from the current user record plus fixed icons and labels,
 * and shows the user's true name as the role name. Each loadInfo call replaces the held info with
 * a new object. getLoadInfo returns null until loadInfo has run.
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
 * @Description: 车主的menu模型
 */
public class CarMenuModel implements IMenuModel {
    private MenuInfoModel menuInfoModel;
    private Context context;

    public CarMenuModel(Context context){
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
        menuInfoModel.setRoleName(UserFactory.createUser(context).getTrueName());
        //加载用户等级
        menuInfoModel.setRoleLevel(UserFactory.createUser(context).getLevel());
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
        //加载星星
        menuInfoModel.setGreyStar(R.drawable.sidebar_graystar);
        // The user level set above picks the stars: the binder paints levels 1 to 5 red from the
        // first star up and leaves other values all grey.
        menuInfoModel.setRedStar(R.drawable.sidebar_redstar);
        //加载是否显示红点
        menuInfoModel.setDotVisible(dotVisible);
        //加载列表信息
        List<MenuListModel> menuListModels = new ArrayList<>();
        // Row order sets the click positions: CarMenuCallBack treats index 0 as home, 1 as the
        // card page, 2 as vehicle management, 3 as route management and 4 as help, so reorder both
        // together.
        menuListModels.add(new MenuListModel(R.drawable.sidebar_homepage,"首页"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_hot,"全民夺卡"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_truck,"车辆管理"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_roadline,"路线管理"));
        menuListModels.add(new MenuListModel(R.drawable.sidebar_help,"帮助文档"));
        menuInfoModel.setMenuListModels(menuListModels);
    }
    @Override
    public MenuInfoModel getLoadInfo() {
        return menuInfoModel;
    }
}
