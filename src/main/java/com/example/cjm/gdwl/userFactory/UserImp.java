/*
 * Persists the user profile in the private "user" SharedPreferences file, one key per field. Every
 * setter opens its own editor and calls commit, so each call is a separate synchronous write.
 * Getters read with a per-field default when the key is absent. Enum fields are stored as int
 * codes and read back by indexing values(). clearAll resets most fields and deletes the password.
 */
package com.example.cjm.gdwl.userFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UserImp implements IUser {
    /**
     * Opened once in the constructor and shared by all accessors; other instances opening the same
     * "user" file see the same data.
     */
    private SharedPreferences sp;
    private Context context;
    public UserImp(Context context) {
        this.context=context;
        sp=context.getSharedPreferences("user",context.MODE_PRIVATE);
    }

    @Override
    public String getPsw() {
        // "-1" comes back when no password is stored: never saved, or removed by clearAll.
        return sp.getString("psw","-1");
    }

    @Override
    public void setPsw(String psw) {
        // commit blocks until the write finishes; its boolean result is ignored.
        sp.edit().putString("psw",psw).commit();
    }

    @Override
    public void setVersion(String version) {
        sp.edit().putString("version",version).commit();
    }

    @Override
    public String getVersion() {
        // The version reads as "1" until one is stored.
        return sp.getString("version","1");
    }

    @Override
    public UserTypeEnum getType() {
       // The default 0 maps to values()[0]. setType stores getValue(), and this line uses that
       // value as an index, so the round trip returns the same constant only when each constant's
       // value equals its ordinal.
       int i=  sp.getInt("type",0);
        return UserTypeEnum.values()[i];
    }

    @Override
    public void setType(UserTypeEnum userTypeEnum) {
        sp.edit().putInt("type",userTypeEnum.getValue()).commit();
    }

    @Override
    public void setUserImg(String userImg) {
        sp.edit().putString("userImg",userImg).commit();
    }

    @Override
    public String getUserImg() {
        return sp.getString("userImg","");
    }

    @Override
    public void setVehicleLisence(String vehicleLisence) {
               sp.edit().putString("vehicleLisence",vehicleLisence).commit();
    }

    @Override
    public String getVehicleLisence() {
        return sp.getString("vehicleLisence","");
    }

    @Override
    public void setUserId(int userID) {
        // -1 is both the getter's default and the value clearAll writes, so callers see the same
        // value before any setUserId call and after clearAll.
        sp.edit().putInt("userID",userID).commit();
        Log.e("dd","userID:set"+userID);
    }

    @Override
    public int getUserId() {
        int userId=sp.getInt("userID",-1);
        Log.e("dd","userID:get"+userId);
        return userId;
    }

    @Override
    public void setTrueName(String trueName) {
        sp.edit().putString("trueName",trueName).commit();
    }

    @Override
    public String getTrueName() {
        // This reads "" when the key was never set, whereas clearAll stores "游客", so the two
        // states read differently.
        return sp.getString("trueName","");
    }

    @Override
    public void setPhone(String phone) {
        sp.edit().putString("phone",phone).commit();
        Log.e("dd","phone:set"+phone);
    }

    @Override
    public String getPhone() {
        // The "游客" default applies only when the key was never written; clearAll stores an empty
        // phone, so after a reset this returns "".
        String phone=sp.getString("phone","游客");
        Log.e("dd","phone:get"+phone);
        return phone;
    }

    @Override
    public void setLevel(int level) {
                sp.edit().putInt("level",level).commit();
    }

    @Override
    public int getLevel() {
        // -1 is both the default and the value clearAll writes.
        return sp.getInt("level",-1);
    }

    @Override
    public void setLoadState(String state) {
        // Stored under the key "state", not "loadState"; clearAll does not touch it.
        sp.edit().putString("state",state).commit();
    }

    @Override
    public String getLoadState() {
        return sp.getString("state","");

    }

    @Override
    public void setAdress(String adress) {
                sp.edit().putString("adress",adress).commit();
    }

    @Override
    public String getAdress() {
        return sp.getString("adress","");
    }

    @Override
    public void setCredit(String credit) {
                sp.edit().putString("credit",credit).commit();
    }

    @Override
    public String getCredit() {
        return sp.getString("credit","");
    }

    @Override
    public void setCargoState(int carGoState) {
                sp.edit().putInt("carGoState",carGoState).commit();
    }

    @Override
    public int getCargoState() {
        // 0 is both the default and the value clearAll writes.
        return sp.getInt("carGoState",0);
    }

    @Override
    public void setSolidCard(int code) {
                sp.edit().putInt("solidCard",code).commit();
    }

    @Override
    public int getSolidCard() {
        // clearAll does not reset this value, so it survives a reset.
        return sp.getInt("solidCard",0);
    }

    @Override
    public void setUserImageUrl(String userImageUrl) {
                sp.edit().putString("userImageUrl",userImageUrl).commit();
    }

    @Override
    public String getUserImageUrl() {
        // This key is separate from "userImg"; clearAll resets userImg but leaves this one.
        return sp.getString("userImageUrl","");
    }

    /**
     * Each field is written through its own setter, so this makes thirteen separate commits, then
     * a fourteenth that deletes "psw".
     */
    public void clearAll(){
        setUserImg("");
        setVehicleLisence("");
        setUserId(-1);
        setTrueName("游客");
        setPhone("");
        setLevel(-1);
        setAdress("");
        setCredit("");
        // Stores VISTOR's value, which getType later resolves through values().
        setType(UserTypeEnum.VISTOR);
        setCargoState(0);
        setReciveAdress("");
        setReciveName("");
        setRecivePhone("");
        // The password is removed rather than overwritten, unlike every other field reset here.
        sp.edit().remove("psw").commit();
    }

    @Override
    public void setReciveAdress(String reciveAdress) {
                sp.edit().putString("reciveAdress",reciveAdress).commit();
    }

    @Override
    public String getReciveAdress() {
        return sp.getString("reciveAdress","");
    }

    @Override
    public void setReciveName(String reciveName) {
                sp.edit().putString("reciveName",reciveName).commit();
    }

    @Override
    public String getReciveName() {
        return sp.getString("reciveName","");
    }

    @Override
    public void setRecivePhone(String recivePhone) {
        sp.edit().putString("recivePhone",recivePhone).commit();
    }

    @Override
    public String getRecivePhone() {
        return sp.getString("recivePhone","");
    }

    @Override
    public void setEmailState(EmailEnum emailEnum) {
        sp.edit().putInt("emailState",emailEnum.getValue()).commit();
    }

    @Override
    public EmailEnum getEmailState() {
        // The default 0 gives EmailEnum.Read; stored values come from getValue, which equals the
        // ordinal for both constants.
        int s=sp.getInt("emailState",0);
        return EmailEnum.values()[s] ;
    }

    @Override
    public void setSignState(SignTypeEnum signTypeEnum) {
        sp.edit().putInt("signTypeEnum",signTypeEnum.getValue()).commit();
    }

    @Override
    public SignTypeEnum getSignState() {
        // Uses the same ordinal lookup as getEmailState; the default 0 gives SignTypeEnum.Read.
        int s=sp.getInt("signTypeEnum",0);
        return SignTypeEnum.values()[s] ;
    }


}
