/*
 * Car search endpoint, formed from the base URL and its action.
 */
package httpfactory.iurl;

public class HttpSearchCarUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl() + "androidcarinfo.action";
    }
}
