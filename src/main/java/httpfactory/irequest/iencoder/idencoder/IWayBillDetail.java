/*
 * Adds the detail-only readers for cargo type, click count, phone and info on top of the waybill
 * field readers it extends.
 */
package httpfactory.irequest.iencoder.idencoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface IWayBillDetail extends IWayBill {


    String encoderCargoType(JSONObject object) throws JSONException;

    int encodeClickCount(JSONObject object) throws JSONException;

    String encoderPhone(JSONObject object) throws JSONException;

    String encoderInfo(JSONObject object) throws JSONException;

}
