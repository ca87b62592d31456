/*
 * Login endpoint, built by appending its action to the base URL.
 */
package httpfactory.iurl;

public class HttpLoginUrl extends HttpBaseUrl
{
    @Override
    public String getUrl()
    {
        return super.getUrl()+"androidlogin.action";
    }
}
