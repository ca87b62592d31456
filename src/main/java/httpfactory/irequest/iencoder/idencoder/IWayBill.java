/*
 * Readers for one waybill's fields. Each takes the JSON object to read, so a single encoder can
 * walk every element of an array. Length, weight and money are ints.
 */
package httpfactory.irequest.iencoder.idencoder;

import httpfactory.irequest.iencoder.IidEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface IWayBill extends IidEncoder {

    int encoderLen(JSONObject object) throws JSONException;

    int encoderWeight(JSONObject object) throws JSONException;

    String encoderFromCity(JSONObject object) throws JSONException;

    String encoderToCity(JSONObject object) throws JSONException;

    String encoderOutTime(JSONObject object) throws JSONException;

    int encoderMoney(JSONObject object) throws JSONException;
}
