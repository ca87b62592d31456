/*
 * Request callback that parses a successful response body with SearCarEncoder into the entity
 * given to IAct.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.idencoder.searchcar.SearCarEncoder;

import org.json.JSONException;

public class HttpSearchCarRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new SearCarEncoder(info);
    }
}
