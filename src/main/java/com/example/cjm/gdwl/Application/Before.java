/*
 * Application start-up runs once before any screen: it creates the shared Volley request queue,
 * sets up the image loader with default settings and calls ProvinceInfo.getProvinceInfo.
 */
package com.example.cjm.gdwl.Application;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import provincecity.ProvinceInfo;

public class Before extends Application {
    /**
     * Null until onCreate runs; getHttpQueues returns whatever is stored here.
     */
    private static RequestQueue httpQueues;

    @Override
    public void onCreate() {
        super.onCreate();
        httpQueues= Volley.newRequestQueue(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ProvinceInfo.getProvinceInfo();
    }

    public static RequestQueue getHttpQueues() {
        return httpQueues;
    }
}
