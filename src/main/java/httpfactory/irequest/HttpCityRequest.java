/*
 * Request callback that parses a successful response body with CityEncoder before passing the
 * entity on.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.idencoder.namencoder.firstnameEncoder.CityEncoder;

import org.json.JSONException;

public class HttpCityRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new CityEncoder(info);
    }
}
