/*
 * Stores the context and sign state that every role model shares, and supplies the three images
 * common to all roles. Subclasses read both protected fields directly.
 */
package com.example.cjm.gdwl.role.RoleModel;

import android.content.Context;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.role.RoleModel.IRoleModel.IRoleModel;

public class RoleBaseModel implements IRoleModel{

    protected Context context;
    protected int signState;

    public RoleBaseModel(Context context, int signState) {
        this.context = context;
        this.signState = signState;
    }

    @Override
    public int getSignRes() {
        // Only signState 1 selects signin_btn_weidu. Any other value, such as 0 or 2, falls back
        // to signin_btn.
        return signState == 1 ? R.drawable.signin_btn_weidu : R.drawable.signin_btn;
    }

    @Override
    public int getSearchRes() {

        return R.drawable.index_search;
    }

    @Override
    public int getSolidRes() {
       return R.drawable.index_activity_btn;
    }
}
