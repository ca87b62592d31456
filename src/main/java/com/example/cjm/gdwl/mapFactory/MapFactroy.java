package com.example.cjm.gdwl.mapFactory;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The located province, city and city code, kept in the "map" preferences. The code defaults to
 * "0" because callers parse it as a number.
 */
public class MapFactroy {
    private SharedPreferences sp;

    private MapFactroy(Context context) {
        sp = context.getSharedPreferences("map", Context.MODE_PRIVATE);
    }

    public static MapFactroy creatImap(Context context) {
        return new MapFactroy(context);
    }

    public void setProvince(String province) {
        sp.edit().putString("province", province).commit();
    }

    public String getProvice() {
        return sp.getString("province", "");
    }

    public void setCity(String city) {
        sp.edit().putString("city", city).commit();
    }

    public String getCity() {
        return sp.getString("city", "");
    }

    public void setCode(String code) {
        sp.edit().putString("code", code).commit();
    }

    public String getCode() {
        return sp.getString("code", "0");
    }
}
