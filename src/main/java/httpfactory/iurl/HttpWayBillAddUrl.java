/*
 * Waybill-add endpoint: the base URL followed by its action path.
 */
package httpfactory.iurl;

public class HttpWayBillAddUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"addwanted.action";
    }
}
