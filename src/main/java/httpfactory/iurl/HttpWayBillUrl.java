/*
 * Waybill list endpoint: the base URL with its action path appended.
 */
package httpfactory.iurl;

public class HttpWayBillUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"wantedandroidpagelist.action";
    }
}
