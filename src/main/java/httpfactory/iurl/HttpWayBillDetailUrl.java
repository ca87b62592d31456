/*
 * Waybill-detail endpoint: its action path appended to the base URL.
 */
package httpfactory.iurl;

public class HttpWayBillDetailUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"wanteddetails.action";
    }
}
