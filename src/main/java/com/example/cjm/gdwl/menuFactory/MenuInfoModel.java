/*
 * Plain data holder for the side menu: the photo address with its fallback drawable, role name and
 * level, three icon and text pairs, a dot flag, two star counts and the list of menu rows. Nothing
 * is set when it is built, so the int fields start at 0 and the String, Boolean and List fields
 * start at null until their setters run. No setter checks or converts its value; each one stores
 * what it is given.
 */
package com.example.cjm.gdwl.menuFactory;

import java.util.List;

public class MenuInfoModel {

    private String photoUrl;
    private String roleName;
    private int photoFailDraw;
    private int roleLevel;
    private int leftIcon;
    private int centerIcon;
    private int rightIcon;
    private String leftInfo;
    private String centerInfo;
    private String rightInfo;
    /**
     * This is a boxed Boolean, so unboxing it before setDotVisible has run throws
     * NullPointerException.
     */
    private Boolean dotVisible;
    /**
     * The star counts are stored without a range check.
     */
    private int redStar;
    private int greyStar;
    private List<MenuListModel> menuListModels;//侧滑模块内容

    public int getPhotoFailDraw() {
        return photoFailDraw;
    }

    public void setPhotoFailDraw(int photoFailDraw) {
        this.photoFailDraw = photoFailDraw;
    }

    public Boolean getDotVisible() {
        return dotVisible;
    }

    public void setDotVisible(Boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    public int getRedStar() {
        return redStar;
    }

    public void setRedStar(int redStar) {
        this.redStar = redStar;
    }

    public int getGreyStar() {
        return greyStar;
    }

    public void setGreyStar(int greyStar) {
        this.greyStar = greyStar;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public int getCenterIcon() {
        return centerIcon;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public String getLeftInfo() {
        return leftInfo;
    }

    public String getCenterInfo() {
        return centerInfo;
    }

    public String getRightInfo() {
        return rightInfo;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this model.
     */
    public List<MenuListModel> getMenuListModels() {
        return menuListModels;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setCenterIcon(int centerIcon) {
        this.centerIcon = centerIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setLeftInfo(String leftInfo) {
        this.leftInfo = leftInfo;
    }

    public void setCenterInfo(String centerInfo) {
        this.centerInfo = centerInfo;
    }

    public void setRightInfo(String rightInfo) {
        this.rightInfo = rightInfo;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void setMenuListModels(List<MenuListModel> menuListModels) {
        this.menuListModels = menuListModels;
    }
}
