/*
 * Abstract encoder root. The constructor parses the response string into rootObject for subclasses
 * to read, and throws JSONException on malformed text.
 */
package httpfactory.irequest.iencoder;

import httpfactory.irequest.IEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEncoder implements IEncoder {

    protected JSONObject rootObject;

    public BaseEncoder(String result) throws JSONException {
        rootObject = new JSONObject(result);
    }


}
