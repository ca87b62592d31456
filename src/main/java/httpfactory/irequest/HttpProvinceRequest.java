/*
 * Request callback that hands each successful response body to a new ProvinceEncoder for parsing
 * into an entity.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.idencoder.namencoder.firstnameEncoder.ProvinceEncoder;

import org.json.JSONException;

public class HttpProvinceRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new ProvinceEncoder(info);
    }
}
