package com.example.cjm.gdwl.Util;

import android.app.Activity;
import android.widget.TextView;

import dorsano.DorsaNo;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.ProvinceView;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;

/**
 * Shows the province and city picker at once, writes the chosen city into the TextView and hands
 * it on.
 */
public class SelectPlace {
    public interface AfterSelectCity {
        void OnSelectFinishListener(int cityId, String cityName, String provinceName);
    }

    public SelectPlace(final TextView textView, Activity activity, final AfterSelectCity afterSelectCity) {
        ProvinceView provinceView = new ProvinceView(activity);
        provinceView.setIPoupClose(DorsaNo.showDialog(activity, activity.getWindow().getDecorView(), provinceView));
        provinceView.sendInfo(new ISendInfo<CityModel>() {
            @Override
            public void sendInfo(CityModel cityModel) {
                textView.setText(cityModel.getName());
                afterSelectCity.OnSelectFinishListener(cityModel.getID(), cityModel.getName(), cityModel.getFather());
            }
        });
    }
}
