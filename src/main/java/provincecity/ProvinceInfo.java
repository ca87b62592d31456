/*
 * Fetches the province list over HTTP and caches it. When the list arrives, it asks CityInfo for
 * each province's cities, which starts a city request for every province not yet cached.
 * getProvinceInfo returns the cached list, or null and starts a request while nothing has been
 * stored.
 */
package provincecity;

import android.util.Log;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;
import httpfactory.iparam.HttpBaseParam;
import httpfactory.irequest.HttpProvinceRequest;
import httpfactory.iurl.HttpProvinceUrl;

import java.util.List;

public class ProvinceInfo {
    private static List<ProvinceModel> models = null;
    static IAct<List<ProvinceModel>> provinceIact = new IAct<List<ProvinceModel>>() {
        @Override
        public void showTip(String tip) {
            Log.e("tip", tip);
        }

        @Override
        public void setEnity(List<ProvinceModel> models) {
            // Stored before the loop, so getProvinceInfo returns the list even while the city
            // lookups are still being issued.
            ProvinceInfo.models = models;
            // Preload the cities of every province.
            for (int i = 0; i < models.size(); i++) {
                ProvinceModel provinceModel = models.get(i);
                CityInfo.getCityInfos(provinceModel);
            }
        }
    };

    public static List<ProvinceModel> getProvinceInfo() {
        if (models == null) {
            initRequest();
        }
        return models;
    }

    synchronized private static void initRequest() {
        HttpFactory httpFactory = new HttpFactory(provinceIact);
        httpFactory.setIHttpUrl(new HttpProvinceUrl());
        httpFactory.setIRequest(new HttpProvinceRequest());
        httpFactory.setIHttpParam(new HttpBaseParam());
        httpFactory.start();
    }
}
