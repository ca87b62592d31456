/*
 * City endpoint: the base URL with the city action path appended.
 */
package httpfactory.iurl;

public class HttpCityUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl() + "getcity.action";
    }
}
