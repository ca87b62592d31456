/*
 * Copies the user record from a JSON login response onto the user object that UserFactory returns
 * for the Context. It then derives the account type from userTypeId together with the state
 * string. The delivery contact comes from a nested address JSON string, or falls back to the
 * user's own phone and name when that string is absent. savePsw writes only the password through
 * the same factory.
 */
package com.example.cjm.gdwl.applogin;

import android.content.Context;

import com.example.cjm.gdwl.userFactory.IUser;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveImp implements ISaveLocal {
    protected String responseInfo;

    public SaveImp(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    @Override
    public void save(Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseInfo);
        IUser iUser = UserFactory.createUser(context);
        // Each get call throws JSONException on a missing key, so a partial user object stops the
        // copy midway and leaves the setters already called applied.
        JSONObject userObject = jsonObject.getJSONObject("user");
        iUser.setUserImg(userObject.getString("userImg"));
        iUser.setVehicleLisence(userObject.getString("vihicleLisencePath"));
        iUser.setUserId(userObject.getInt("id"));
        iUser.setTrueName(userObject.getString("trueName"));
        iUser.setPhone(userObject.getString("phone"));
        iUser.setLevel(userObject.getInt("level"));
        iUser.setCredit(userObject.getString("credit"));
        int typeID = userObject.getInt("userTypeId");
        String userState = userObject.getString("state");
        // Type 1 depends on state: VERIFY gives CAR, and any other state gives CARGO. For example,
        // 1 with UNVERIFY gives CARGO with cargo state 1, while 1 with any other non-VERIFY state
        // gives CARGO with 0. Type 3 is CARGO with cargo state 0, and 0 or any other id gives
        // VISTOR.
        switch (typeID){
            case 1:
                if(userState.equals("VERIFY")){
                    iUser.setType(UserTypeEnum.CAR);
                }
                else{
                    if(userState.equals("UNVERIFY")){
                        iUser.setCargoState(1);
                    }
                    else{
                        iUser.setCargoState(0);
                    }
                    iUser.setType(UserTypeEnum.CARGO);
                }
                break;
            case 3:
                iUser.setType(UserTypeEnum.CARGO);
                iUser.setCargoState(0);
                break;
            case 0:
                iUser.setType(UserTypeEnum.VISTOR);
                break;
            default:
                iUser.setType(UserTypeEnum.VISTOR);
                break;
        }
        // address is read as a string that holds JSON. The literal text "null" or an empty string
        // means there is no saved address.
        String adr = jsonObject.getString("address");
        if(!adr.equals("null")&&!adr.isEmpty()){
            JSONObject adrObject = new JSONObject(adr);
            iUser.setRecivePhone(adrObject.getString("phone"));
            iUser.setReciveName(adrObject.getString("name"));
            iUser.setReciveAdress(adrObject.getString("address"));
        }
        else{
            // Phone and name fall back to the values set above. getAdress is not set in this
            // method, so the address keeps whatever the user object already held.
            iUser.setRecivePhone(iUser.getPhone());
            iUser.setReciveName(iUser.getTrueName());
            iUser.setReciveAdress(iUser.getAdress());
        }
    }

    @Override
    public void savePsw(Context context, String psw) {
        // Only the password is set on the object from the factory; no other field is touched here.
        IUser iUser = UserFactory.createUser(context);
        iUser.setPsw(psw);
    }

}
