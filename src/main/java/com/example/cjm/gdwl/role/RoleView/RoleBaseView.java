/*
 * Looks up the sign, search, name, two-button and solid-card widgets in a supplied root view and
 * exposes them through getters. The constructor only stores the root. initView must run before any
 * getter, because until then every widget field is null. initView also attaches touch listeners to
 * the sign and search images.
 */
package com.example.cjm.gdwl.role.RoleView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.role.RoleView.IRoleView.IRoleBaseView;

import ontouchlistener.SearchOnTochListener;
import ontouchlistener.SignOntouchListener;

public class RoleBaseView implements IRoleBaseView {

    /**
     * This is the layout that all six ids are searched in, and every lookup depends on it.
     */
    protected View rootView;

    protected ImageView signView;

    protected ImageView searchView;

    protected ImageView solidView;

    protected TextView tvName;

    protected Button leftButton, rightButton;// 加货车并绑定路线

    public RoleBaseView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void initView() {
        // If sign_bt or main_search1 is missing from the root, findViewById returns null and the
        // following setOnTouchListener call throws a NullPointerException. The other four fields
        // just stay null.
        signView = (ImageView) rootView.findViewById(R.id.sign_bt);
        signView.setOnTouchListener(new SignOntouchListener());
        searchView = (ImageView) rootView.findViewById(R.id.main_search1);
        searchView.setOnTouchListener(new SearchOnTochListener());
        tvName = (TextView) rootView.findViewById(R.id.text_view_truename);
        leftButton = (Button) rootView.findViewById(R.id.main_add_car_btn1);
        rightButton = (Button) rootView.findViewById(R.id.main_add_road_btn1);
        solidView= (ImageView) rootView.findViewById(R.id.tourist_solidcard);
    }

    @Override
    public ImageView getSignView() {
        return signView;
    }

    @Override
    public ImageView getSearchView() {
        return searchView;
    }

    @Override
    public ImageView getSolidView() {
        return solidView;
    }

    @Override
    public TextView getNameTv() {
        return tvName;
    }

    @Override
    public Button getLeftButton() {
        return leftButton;
    }

    @Override
    public Button getRightButton() {
        return rightButton;
    }
}
