/*
 * Builds and binds the side menu for the current user. The user type picks a matching pair of
 * callback and model. The model is loaded with the dot flag, and a new MenuBinder receives the
 * model, the wrapped view and the callback before it binds them. Nothing is cached: every call
 * makes fresh objects and reads the user record again.
 */
package com.example.cjm.gdwl.menuFactory.menufactory;

import android.content.Context;
import android.view.View;

import com.example.cjm.gdwl.menuFactory.IMenuBinder;
import com.example.cjm.gdwl.menuFactory.IMenuCallBack;
import com.example.cjm.gdwl.menuFactory.IMenuModel;
import com.example.cjm.gdwl.menuFactory.IMenuView;
import com.example.cjm.gdwl.menuFactory.MenuViewModel;
import com.example.cjm.gdwl.menuFactory.menubinder.MenuBinder;
import com.example.cjm.gdwl.menuFactory.menucallback.CarGoMenuCallBack;
import com.example.cjm.gdwl.menuFactory.menucallback.CarMenuCallBack;
import com.example.cjm.gdwl.menuFactory.menucallback.VistorMenuCallBack;
import com.example.cjm.gdwl.menuFactory.menumodel.CarGoMenuModel;
import com.example.cjm.gdwl.menuFactory.menumodel.CarMenuModel;
import com.example.cjm.gdwl.menuFactory.menumodel.VistorMenuModel;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

/**
 * @Description: 对不同的用户创建不同的用户界面
 */
public class MenuFactory {
    /**
     * Picks the callback and model from the current user's type. Any other type falls back to the
     * visitor menu. dotVisible is only copied into the model.
     */
    public static void creatFactory(Context context,View menuView,Boolean dotVisible){
        /*
         * 首先由用户的类型创建不同的callback和model，将dotVisible传入model从而加载model
         * 将menuView设置到view模型上
         * 将model,menuView,callback传入binder，并调用binder,进行model和view的绑定
         */
        UserTypeEnum type = UserFactory.createUser(context).getType();
        // Wraps the raw view so that the binder can take its view model through IMenuView.
        IMenuView iMenuView = new MenuViewModel();
        iMenuView.setView(menuView);
        IMenuCallBack iMenuCallBack;
        IMenuModel iMenuModel;
        // Callback and model must come from the same branch, because the callback's row positions
        // follow that model's row order.
        switch (type){
            case VISTOR:
                iMenuCallBack = new VistorMenuCallBack(context);
                iMenuModel = new VistorMenuModel(context);
                break;
            case CAR:
                iMenuCallBack = new CarMenuCallBack(context);
                iMenuModel = new CarMenuModel(context);
                break;
            case CARGO:
                iMenuCallBack = new CarGoMenuCallBack(context);
                iMenuModel = new CarGoMenuModel(context);
                break;
            default:
                iMenuCallBack = new VistorMenuCallBack(context);
                iMenuModel = new VistorMenuModel(context);
                break;
        }
        //加载模型
        iMenuModel.loadInfo(dotVisible);
        //生成MenuBinder
        IMenuBinder iMenuBinder = new MenuBinder(context);
        //view和model进行绑定
        iMenuBinder.setDataSource(iMenuModel);
        // setDataSource above reads the loaded info at once, so loadInfo has to come before it;
        // both setters must come before binder, which reads the stored fields.
        iMenuBinder.setView(iMenuView);
        iMenuBinder.binder(iMenuCallBack);
    }
}
