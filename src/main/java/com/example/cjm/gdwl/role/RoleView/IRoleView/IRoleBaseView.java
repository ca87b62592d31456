/*
 * View contract shared by the roles: initView binds the widgets and the getters expose them.
 * IRoleBinder implementations receive this type through setBaseView.
 */
package com.example.cjm.gdwl.role.RoleView.IRoleView;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public interface IRoleBaseView {


    void initView();

    ImageView getSignView();

    ImageView getSearchView();

    ImageView getSolidView();

    TextView getNameTv();

    Button getLeftButton();// 加货车

    Button getRightButton();// 绑定路线

}
