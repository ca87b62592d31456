/*
 * transCode builds a fresh UpServerInfo for the city lookup endpoint, adds the stored city as the
 * "cityName" parameter and passes the caller's callback to setRequest.
 */
package com.example.cjm.gdwl.tool;

import android.util.Log;

import com.lidroid.xutils.http.callback.RequestCallBack;

public class CityTrans implements InterCityTrans {
protected String city;
    public CityTrans(String city) {
        this.city=city;
    }

    @Override
    public void transCode(RequestCallBack requestCallBack) {
        UpServerInfo upServerInfo=new UpServerInfo("http://www.logistics.example/getcitybycityname.action?");
        Log.e("dd","http://www.logistics.example/getcitybycityname.action?");
        upServerInfo.setText("cityName",city);
        upServerInfo.setRequest(requestCallBack);

    }
}
