/*
 * Supplies fixed Vistor-role data: a constant name plus the register and login button images and
 * labels. It does no lookup through the context or the user factory. The shared images come from
 * RoleBaseModel.
 */
package com.example.cjm.gdwl.role.RoleModel;

import android.content.Context;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.IVistorModel;

public class VistorModel extends RoleBaseModel implements IVistorModel {

    public VistorModel(Context context, int signState) {
        super(context, signState);
    }

    @Override
    public String getName() {
        // A literal is returned, so this role shows the same name whatever the user data holds.
        return "游客";
    }

    @Override
    public int getRegisterRes() {
        return R.drawable.index_btn_register_bg;
    }

    @Override
    public int getLoginRes() {
        return R.drawable.index_btn_login_bg;
    }

    @Override
    public String getRegisterName() {

        return "用户注册";
    }

    @Override
    public String getLoginName() {
        return "用户登录";
    }
}
