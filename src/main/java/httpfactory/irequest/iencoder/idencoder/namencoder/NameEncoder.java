/*
 * Abstract encoder that combines the inherited id reader with a name reader. The name reader
 * returns the string under "name" of the object passed in and throws JSONException when that key
 * is absent.
 */
package httpfactory.irequest.iencoder.idencoder.namencoder;

import httpfactory.irequest.iencoder.idencoder.IdEncoder;
import httpfactory.irequest.iencoder.idencoder.InameEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NameEncoder extends IdEncoder implements InameEncoder {
    public NameEncoder(String result) throws JSONException {
        super(result);
    }

    @Override
    public String encoderName(JSONObject object) throws JSONException {
        return object.getString("name");
    }

}
