/*
 * Turns a response whose "list" key holds an array of waybills into a list of WayBillModle, one
 * per element in array order. Each element is read through the per-object readers, so a subclass
 * that overrides a reader also changes the key used here. The result is null, not an empty list,
 * when the list value is short.
 */
package httpfactory.irequest.iencoder.idencoder;

import httpfactory.imodel.idmodel.WayBillModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WayBillEncoder extends IdEncoder implements IWayBill {
    public WayBillEncoder(String result) throws JSONException {
        super(result);
    }

    @Override
    public Object getEnity() throws JSONException {
        // Android's org.json getString also accepts an array value and returns its text, so the
        // length test below measures the serialized array. For example, "[]" has length 2 and
        // yields null.
        String str = rootObject.getString("list");
        List<WayBillModle> models;
        // a very short "list" value is treated as carrying no entries
        if (str.length() <10){
            models = null;
        }else {
            // Any element that is not an object, or that lacks a required key, throws
            // JSONException, and the whole list is discarded.
            JSONArray array = rootObject.getJSONArray("list");
            models = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                WayBillModle wishModle = new WayBillModle();
                JSONObject object = array.getJSONObject(i);
                wishModle.setID(encoderID(object));
                wishModle.setMoney(encoderMoney(object));
                wishModle.setFromCity(encoderFromCity(object));
                wishModle.setLength(encoderLen(object));
                wishModle.setOutTime(encoderOutTime(object));
                wishModle.setToCity(encoderToCity(object));
                wishModle.setWeight(encoderWeight(object));
                models.add(wishModle);
            }
        }
        return models;
    }

    @Override
    public int encoderLen(JSONObject object) throws JSONException {
        return object.getInt("length");
    }

    @Override
    public int encoderWeight(JSONObject object) throws JSONException {
        return object.getInt("weight");
    }

    @Override
    public String encoderFromCity(JSONObject object) throws JSONException {
        return object.getString("fromCity");
    }

    @Override
    public String encoderToCity(JSONObject object) throws JSONException {
        return object.getString("toCity");
    }

    @Override
    public String encoderOutTime(JSONObject object) throws JSONException {
        return object.getString("outTime");
    }

    @Override
    public int encoderMoney(JSONObject object) throws JSONException {
        return object.getInt("money");
    }

}
