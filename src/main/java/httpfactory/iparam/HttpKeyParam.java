/*
 * Base for keyed requests: every subclass query starts with the "key" and "userId" parameters.
 */
package httpfactory.iparam;

public class HttpKeyParam extends HttpBaseParam {
    protected String key;
    protected String userID;
    public HttpKeyParam(String key,String userID){
        requestParams.addQueryStringParameter("key",key);
        requestParams.addQueryStringParameter("userId",userID);

    }

}
