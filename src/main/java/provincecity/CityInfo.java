/*
 * Keeps a per-province cache of city lists filled by HTTP requests. getCityInfos looks up the
 * province in a static map. On a miss it builds an HttpFactory with the city URL, the request and
 * a parameter made from the province ID. The ICityAct callback later stores the returned list
 * under that province, so a caller sees the list only on a later call.
 */
package provincecity;

import android.util.Log;

import httpfactory.IAct;
import httpfactory.ifactory.HttpFactory;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.CityModel;
import httpfactory.imodel.idmodel.namemodel.firstnamemodel.ProvinceModel;
import httpfactory.iparam.HttpCityParam;
import httpfactory.irequest.HttpCityRequest;
import httpfactory.iurl.HttpCityUrl;

import java.util.HashMap;
import java.util.List;

public class CityInfo {
    /**
     * Created lazily by getCityInfos before any request starts, which matters because
     * ICityAct.setEnity writes into it. Lookups rely on ProvinceModel's equals and hashCode.
     */
    private static HashMap<ProvinceModel, List<CityModel>> cityCache = null;
    private static List<CityModel> cityModels = null;

    // Returns the cached cities, or starts a request and returns null until it has loaded.
    public synchronized static List<CityModel> getCityInfos(ProvinceModel provinceModel) {
        if (cityCache == null) {
            cityCache = new HashMap<>();
        }
        // Each call that finds no entry here starts a new request.
        cityModels = cityCache.get(provinceModel);
        if (cityModels == null) {
            initRequest(provinceModel);
        }
        return cityModels;
    }

    private static void initRequest(ProvinceModel provinceModel) {
        HttpFactory httpFactory = new HttpFactory(new ICityAct(provinceModel));
        httpFactory.setIHttpUrl(new HttpCityUrl());
        httpFactory.setIRequest(new HttpCityRequest());
        httpFactory.setIHttpParam(new HttpCityParam(provinceModel.getID()));
        httpFactory.start();
    }

    private static class ICityAct implements IAct<List<CityModel>> {
        ProvinceModel provinceModel;

        ICityAct(ProvinceModel provinceModel) {
            this.provinceModel = provinceModel;
        }

        @Override
        public void showTip(String tip) {
            Log.e("tip", tip);
        }

        @Override
        public void setEnity(List<CityModel> cityModels) {
            cityCache.put(provinceModel, cityModels);
        }
    }
}
