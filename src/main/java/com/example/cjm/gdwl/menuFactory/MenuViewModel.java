/*
 * Holds references to the side menu's widgets: photo, role text, five star images, a dot, the menu
 * list, and text and image views for setting, email and search. setView fills every field by id
 * lookup from one inflated root view. getMenuViewModel returns this same object, so code holding
 * an IMenuView reaches all the getters. Until setView or the matching setter has run, each getter
 * returns null.
 */
package com.example.cjm.gdwl.menuFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

public class MenuViewModel implements IMenuView {
    private ImageView photoView;
    private TextView tvRole;

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Looked up without a cast, so the layout may use any view type for it.
     */
    private View unredDot;

    private ListView menuList;

    private TextView tvSetting;//设置
    private TextView tvEmail;
    private TextView tvSearch;

    /**
     * Setting, email and search each pair a text view with an image view, filled from related ids
     * in setView.
     */
    private ImageView imgSetting;
    private ImageView imgEmail;
    private ImageView imgSearch;

    public View getUnredDot() {
        return unredDot;
    }

    public void setUnredDot(View unredDot) {
        this.unredDot = unredDot;
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    public void setPhotoView(ImageView photoView) {
        this.photoView = photoView;
    }

    public ImageView getStar1() {
        return star1;
    }

    public void setStar1(ImageView star1) {
        this.star1 = star1;
    }

    public ImageView getStar2() {
        return star2;
    }

    public void setStar2(ImageView star2) {
        this.star2 = star2;
    }

    public ImageView getStar3() {
        return star3;
    }

    public void setStar3(ImageView star3) {
        this.star3 = star3;
    }

    public ImageView getStar4() {
        return star4;
    }

    public void setStar4(ImageView star4) {
        this.star4 = star4;
    }

    public ImageView getStar5() {
        return star5;
    }

    public void setStar5(ImageView star5) {
        this.star5 = star5;
    }

    public ImageView getImgSearch() {
        return imgSearch;
    }

    public void setImgSearch(ImageView imgSearch) {
        this.imgSearch = imgSearch;
    }

    public ImageView getImgEmail() {
        return imgEmail;
    }

    public void setImgEmail(ImageView imgEmail) {
        this.imgEmail = imgEmail;
    }

    public ImageView getImgSetting() {
        return imgSetting;
    }

    public void setImgSetting(ImageView imgSetting) {
        this.imgSetting = imgSetting;
    }

    public TextView getTvSearch() {
        return tvSearch;
    }

    public void setTvSearch(TextView tvSearch) {
        this.tvSearch = tvSearch;
    }

    public TextView getTvEmail() {
        return tvEmail;
    }

    public void setTvEmail(TextView tvEmail) {
        this.tvEmail = tvEmail;
    }

    public TextView getTvSetting() {
        return tvSetting;
    }

    public void setTvSetting(TextView tvSetting) {
        this.tvSetting = tvSetting;
    }

    public ListView getMenuList() {
        return menuList;
    }

    public void setMenuList(ListView menuList) {
        this.menuList = menuList;
    }


    public TextView getTvRole() {
        return tvRole;
    }

    public void setTvRole(TextView tvRole) {
        this.tvRole = tvRole;
    }

    /**
     * Replaces every field at once, including views stored earlier through the setters;
     * findViewById returns null for an id that is not under menuView, so a wrong root leaves those
     * fields null.
     */
    @Override
    public void setView(View menuView) {

        photoView = (ImageView)menuView.findViewById(R.id.menu_photo);
        tvRole = (TextView)menuView.findViewById(R.id.menu_name);

        // The five stars are separate fields, each filled from its own id rather than from a
        // collection.
        star1 = (ImageView)menuView.findViewById(R.id.sidebar_redstar);
        star2 = (ImageView)menuView.findViewById(R.id.sidebar_redstar2);
        star3 = (ImageView)menuView.findViewById(R.id.sidebar_redstar3);
        star4 = (ImageView)menuView.findViewById(R.id.sidebar_redstar4);
        star5 = (ImageView) menuView.findViewById(R.id.sidebar_redstar5);

        unredDot = menuView.findViewById(R.id.unred_dot);

        menuList = (ListView)menuView.findViewById(R.id.sidebar_list);

        tvSetting = (TextView)menuView.findViewById(R.id.sidebar_setting1);
        tvEmail = (TextView)menuView.findViewById(R.id.sidebar_mailbox1);
        tvSearch = (TextView)menuView.findViewById(R.id.sidebar_search1);

        imgSetting = (ImageView)menuView.findViewById(R.id.sidebar_setting);
        imgEmail = (ImageView)menuView.findViewById(R.id.sidebar_mailbox);
        imgSearch = (ImageView)menuView.findViewById(R.id.sidebar_search);


    }

    /**
     * Returns this instance, not a copy.
     */
    @Override
    public MenuViewModel getMenuViewModel() {
        return this;
    }
}
