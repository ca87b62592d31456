/*
 * Contract for reading a string name from a given JSON object.
 */
package httpfactory.irequest.iencoder.idencoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface InameEncoder {
    String encoderName(JSONObject object) throws JSONException;
}
