/*
 * Request callback that parses the response's "list" array into waybill models through
 * WayBillEncoder.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.idencoder.WayBillEncoder;

import org.json.JSONException;

public class HttpWayBillRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new WayBillEncoder(info);
    }
}
