/*
 * Login request callback whose encoder hook builds no encoder and returns null.
 */
package httpfactory.irequest;

import org.json.JSONException;

public class HttpLoginRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return null;
    }
}
