package com.example.cjm.gdwl.Util;

import android.app.Activity;
import android.widget.TextView;

import dorsano.DorsaNo;
import dorsano.poupview.ISendInfo;
import dorsano.poupview.ProvinceView;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;
import provincecity.ProvinceInfo;

/**
 * Shows the province and city picker at once, writes the chosen city into the TextView and hands
 * it on with its province's name.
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
                String provinceName = null;
                // 全国 has no province, and the province list may not have loaded when it is picked.
                if (cityModel.getFather() != null) {
                    for (ProvinceModel province : ProvinceInfo.getProvinceInfo()) {
                        if (String.valueOf(province.getID()).equals(cityModel.getFather())) {
                            provinceName = province.getName();
                        }
                    }
                }
                afterSelectCity.OnSelectFinishListener(cityModel.getID(), cityModel.getName(), provinceName);
            }
        });
    }
}
