/*
 * Request callback that reads the response's integer "normal" field through NormalEncoder.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.flagencoder.NormalEncoder;

import org.json.JSONException;

public class HttpNormalRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new NormalEncoder(info);
    }

}
