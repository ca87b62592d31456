/*
 * Copies a loaded menu data model into the widgets of a menu view and routes its clicks to one
 * callback. setView and setDataSource each pull a single object out of their argument into a
 * field, and binder reads both fields, so both setters must run before binder or it throws a
 * NullPointerException. binder then starts the avatar load and sets the role text, stars, button
 * icons and labels, the list and the unread dot. It hands the same callback to the three buttons
 * and to the list rows.
 */
package com.example.cjm.gdwl.menuFactory.menubinder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.example.cjm.gdwl.menuFactory.IMenuBinder;
import com.example.cjm.gdwl.menuFactory.IMenuCallBack;
import com.example.cjm.gdwl.menuFactory.IMenuModel;
import com.example.cjm.gdwl.menuFactory.IMenuView;
import com.example.cjm.gdwl.menuFactory.MenuInfoModel;
import com.example.cjm.gdwl.menuFactory.MenuListAdpter;
import com.example.cjm.gdwl.menuFactory.MenuViewModel;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * @Description: 属于menu的binder
 */
public class MenuBinder implements IMenuBinder {

    private Context context;

    public MenuBinder(Context context){
        this.context = context;
    }
    private MenuViewModel menuView;
    private MenuInfoModel menuInfoModel;
    @Override
    public void setView(IMenuView iMenuView) {
        menuView = iMenuView.getMenuViewModel();
    }
    @Override
    public void setDataSource(IMenuModel iMenuModel) {
        // Reads the info at this moment, so the model's loadInfo must already have run; the shown
        // models return null from getLoadInfo before that.
        menuInfoModel = iMenuModel.getLoadInfo();
    }
    /**
     * The model's relative photo path is appended to a fixed base address and loaded
     * asynchronously into the photo view; of the listener's four hooks, only the failure hook does
     * anything.
     */
    @Override
    public void binder(IMenuCallBack menuCallBack) {
        /*
        * 将设置好的数据设置到menuView中
        * */
        //设置头像
        ImageLoader.getInstance().displayImage("http://www.logistics-app.example/" + menuInfoModel.getPhotoUrl(),
                menuView.getPhotoView(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    // On failure the photo view shows the model's fallback drawable, which the
                    // shown models set to the default user image.
                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        menuView.getPhotoView().setImageResource(menuInfoModel.getPhotoFailDraw());
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
        // Stores the photo path back on the user record; the shown models read it from that same
        // record, so the stored value normally stays unchanged.
        UserFactory.createUser(context).setUserImg(menuInfoModel.getPhotoUrl());
        //设置角色
        menuView.getTvRole().setText(menuInfoModel.getRoleName());
        //设置星星
        menuView.getStar1().setImageResource(menuInfoModel.getGreyStar());
        menuView.getStar2().setImageResource(menuInfoModel.getGreyStar());
        menuView.getStar3().setImageResource(menuInfoModel.getGreyStar());
        menuView.getStar4().setImageResource(menuInfoModel.getGreyStar());
        menuView.getStar5().setImageResource(menuInfoModel.getGreyStar());
        // The cases fall through on purpose, so a level paints its own star and every lower star
        // red over the grey reset above. Example: level 3 enters at case 3 and runs cases 3, 2 and
        // 1, so stars 1 to 3 turn red while 4 and 5 stay grey. Level 0, negative values and
        // anything above 5 reach only default and leave all five grey.
        switch (menuInfoModel.getRoleLevel()){
            case 5:menuView.getStar5().setImageResource(menuInfoModel.getRedStar());
            case 4:menuView.getStar4().setImageResource(menuInfoModel.getRedStar());
            case 3:menuView.getStar3().setImageResource(menuInfoModel.getRedStar());
            case 2:menuView.getStar2().setImageResource(menuInfoModel.getRedStar());
            case 1:menuView.getStar1().setImageResource(menuInfoModel.getRedStar());
            default:
                break;
        }
        //设置三个按键左
        //图标
        menuView.getImgSearch().setImageResource(menuInfoModel.getLeftIcon());
        menuView.getImgSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuCallBack.search();
            }
        });
        //设置三个按键中
        //图标
        menuView.getImgEmail().setImageResource(menuInfoModel.getCenterIcon());
        menuView.getImgEmail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuCallBack.email();
            }
        });
        //设置三个按键右
        //图标
        menuView.getImgSetting().setImageResource(menuInfoModel.getRightIcon());
        menuView.getImgSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuCallBack.setting();
            }
        });
        menuView.getTvSearch().setText(menuInfoModel.getLeftInfo());
        menuView.getTvEmail().setText(menuInfoModel.getCenterInfo());
        menuView.getTvSetting().setText(menuInfoModel.getRightInfo());
        //设置list数据
        MenuListAdpter menuListAdpter = new MenuListAdpter(context,menuInfoModel.getMenuListModels());

        // Each binder call builds a new adapter from the model's list and replaces any earlier
        // one.
        menuView.getMenuList().setAdapter(menuListAdpter);

        // The callback doubles as the list's item listener. The positions it receives follow the
        // row order of getMenuListModels().
        menuView.getMenuList().setOnItemClickListener(menuCallBack);

        //设置未读的点是否显示
        if (menuInfoModel.getDotVisible()){
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so nearby views do
            // not shift when it toggles.
            menuView.getUnredDot().setVisibility(View.VISIBLE);
        }else {
            menuView.getUnredDot().setVisibility(View.INVISIBLE);
        }
    }
}
