/*
 * Supplies the cargo role's display data: a name taken from UserFactory with the stored context,
 * plus drawable ids and fixed labels for the search-car and become-owner buttons. The shared sign,
 * search and solid images come from RoleBaseModel.
 */
package com.example.cjm.gdwl.role.RoleModel;

import android.content.Context;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.ICargoModel;
import com.example.cjm.gdwl.userFactory.UserFactory;

public class CargoModel extends RoleBaseModel implements ICargoModel {

    public CargoModel(Context context, int signState) {
        super(context, signState);
    }

    @Override
    public String getName() {
        // Unlike CarModel, the name shown here is the user's phone, not the true name, and it is
        // fetched anew on each call.
        return UserFactory.createUser(context).getPhone();
    }

    @Override
    public int getSearchCarRes() {
        return R.drawable.index_btn_search_bg;
    }

    @Override
    public int getbeCarRes() {
        return R.drawable.index_btn_owner_bg;
    }

    @Override
    public String getSearchCarName() {
        return "搜索货车";
    }

    @Override
    public String getbeCarName() {

        return "成为车主";
    }

}
