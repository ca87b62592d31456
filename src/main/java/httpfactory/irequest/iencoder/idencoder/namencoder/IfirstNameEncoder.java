/*
 * Contract for reading a first-name string from a given JSON object.
 */
package httpfactory.irequest.iencoder.idencoder.namencoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface IfirstNameEncoder {
    String encoderFirstName(JSONObject object) throws JSONException;
}
