/*
 * Abstract encoder that adds the id reader. encoderID reads the int "id" key of whatever object it
 * is given, which is not necessarily the root.
 */
package httpfactory.irequest.iencoder.idencoder;

import httpfactory.irequest.iencoder.BaseEncoder;
import httpfactory.irequest.iencoder.IidEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IdEncoder extends BaseEncoder implements IidEncoder {

    public IdEncoder(String result) throws JSONException {
        super(result);
    }

    @Override
    public int encoderID(JSONObject object) throws JSONException {
        return object.getInt("id");
    }
}
