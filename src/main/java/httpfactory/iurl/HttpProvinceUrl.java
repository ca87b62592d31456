/*
 * Province endpoint: the base URL plus the province action path.
 */
package httpfactory.iurl;

public class HttpProvinceUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"getprovince.action";
    }
}
