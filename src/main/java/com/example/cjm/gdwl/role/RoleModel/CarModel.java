/*
 * Supplies the car role's display data: the user's true name, looked up through UserFactory with
 * the stored context, plus drawable ids and fixed labels for the manage and route buttons. The
 * sign, search and solid images come unchanged from RoleBaseModel.
 */
package com.example.cjm.gdwl.role.RoleModel;

import android.content.Context;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICarModel;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class CarModel extends RoleBaseModel implements ICarModel {

    public CarModel(Context context, int signState) {
        super(context, signState);
    }

    @Override
    public String getName() {
        // UserFactory.createUser is called again on every getName call, and this class keeps no
        // copy of the result.
        return UserFactory.createUser(context).getTrueName();
    }

    @Override
    public int getCarManageRes() {

        return R.drawable.index_btn_sruck_bg;
    }

    @Override
    public int getCarLineRes() {
        return R.drawable.index_btn_addline_bg;
    }

    @Override
    public String getCarManageName() {
        return "车辆管理";
    }

    @Override
    public String getCarLineName() {

        return "路线管理";
    }

}
