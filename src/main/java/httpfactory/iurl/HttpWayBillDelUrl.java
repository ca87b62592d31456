/*
 * Waybill-delete endpoint, built on the base URL from HttpBaseUrl.
 */
package httpfactory.iurl;

public class HttpWayBillDelUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"delwanted.action";
    }
}
