/*
 * Builds a WayDetailModel from the root of a response. It reuses the readers inherited from
 * WayBillEncoder for id, money, length, weight and out time, and adds readers for cargo type,
 * click count, phone and info. The city readers are overridden to read "fromCityName" and
 * "toCityName" instead of "fromCity" and "toCity", so the detail model gets the name keys. Any
 * missing key throws JSONException out of getEnity.
 */
package httpfactory.irequest.iencoder.idencoder;

import httpfactory.imodel.idmodel.WayDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one waybill from the root object rather than from a "list" array.
 */
public class WayBillDetailEnconder extends WayBillEncoder implements IWayBillDetail {


    public WayBillDetailEnconder(String result) throws JSONException {
        super(result);
    }

    @Override
    public String encoderCargoType(JSONObject object) throws JSONException {
        return object.getString("cargoType");
    }

    @Override
    public int encodeClickCount(JSONObject object) throws JSONException {
        return object.getInt("clickCount");
    }

    @Override
    public String encoderPhone(JSONObject object) throws JSONException {
        return object.getString("phone");

    }

    @Override
    public String encoderInfo(JSONObject object) throws JSONException {
        return object.getString("info");
    }

    @Override
    public Object getEnity() throws JSONException {
        // Every key is required. The first absent one aborts the build, and no partial model is
        // returned.
        WayDetailModel wayDetailModel = new WayDetailModel();
        wayDetailModel.setID(encoderID(rootObject));
        wayDetailModel.setMoney(encoderMoney(rootObject));
        wayDetailModel.setFromCity(encoderFromCity(rootObject));
        wayDetailModel.setLength(encoderLen(rootObject));
        wayDetailModel.setWeight(encoderWeight(rootObject));
        wayDetailModel.setToCity(encoderToCity(rootObject));
        wayDetailModel.setOutTime(encoderOutTime(rootObject));
        wayDetailModel.setCargoType(encoderCargoType(rootObject));
        wayDetailModel.setClickCount(encodeClickCount(rootObject));
        wayDetailModel.setPhone(encoderPhone(rootObject));
        wayDetailModel.setInfo(encoderInfo(rootObject));
        return wayDetailModel;
    }

    @Override
    public String encoderFromCity(JSONObject object) throws JSONException {
        return object.getString("fromCityName");
    }

    @Override
    public String encoderToCity(JSONObject object) throws JSONException {
        return object.getString("toCityName");
    }

}
