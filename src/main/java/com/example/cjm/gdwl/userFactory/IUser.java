/*
 * Contract for the current user's profile: paired setters and getters for identity, contact,
 * vehicle, receiver and message-state fields, plus clearAll to reset them. UserImp backs it with
 * SharedPreferences, so values persist across launches and unset fields fall back to per-field
 * defaults.
 */
package com.example.cjm.gdwl.userFactory;

public interface IUser extends IObjectOperator{
    void setUserImg(String userImg);
    String getUserImg();

    void setUserId(int userId);
    int getUserId();

    void setTrueName(String trueName);
    String getTrueName();

    void setPhone(String phone);
    String getPhone();

    void setLevel(int level);
    int getLevel();

    void setAdress(String adress);
    String getAdress();

    void setCredit(String credit);
    String getCredit();

    void setCargoState(int carGoState);
    int getCargoState();

    void setSolidCard(int code);
    int getSolidCard();

    void setUserImageUrl(String userImageUrl);
    String getUserImageUrl();

    void setVersion(String version);
    String getVersion();

    /**
     * UserImp stores this as an int code and getType maps that code back through values(), so the
     * code must equal the constant's ordinal.
     */
    void setType(UserTypeEnum typeEnum);
    UserTypeEnum getType();

    void setVehicleLisence(String vehicleLisence);
    String getVehicleLisence();

    void setLoadState(String loadState);
    String getLoadState();

    String getPsw();
    void setPsw(String psw);

    /**
     * In UserImp this also removes the password, but it leaves version, solid card, image URL,
     * load state, email state and sign state unchanged.
     */
    void clearAll();

    String getReciveAdress();
    void setReciveAdress(String reciveAdress);

    String getReciveName();
    void setReciveName(String reciveName);

    String getRecivePhone();
    void setRecivePhone(String recivePhone);

    void setEmailState(EmailEnum emailEnum);
    EmailEnum getEmailState();

    void setSignState(SignTypeEnum signTypeEnum);
    SignTypeEnum getSignState();

}
