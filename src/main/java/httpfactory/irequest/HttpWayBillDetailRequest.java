/*
 * Request callback that parses one waybill's details from the root of the response through
 * WayBillDetailEnconder.
 */
package httpfactory.irequest;

import httpfactory.irequest.iencoder.idencoder.WayBillDetailEnconder;

import org.json.JSONException;

public class HttpWayBillDetailRequest extends HttpBaseRequest {
    @Override
    protected IEncoder getIEncoder(String info) throws JSONException {
        return new WayBillDetailEnconder(info);
    }
}
