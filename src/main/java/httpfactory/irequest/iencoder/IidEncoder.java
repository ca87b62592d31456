/*
 * Contract for reading an integer id from a given JSON object.
 */
package httpfactory.irequest.iencoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface IidEncoder {
    int encoderID(JSONObject object) throws JSONException;
}
