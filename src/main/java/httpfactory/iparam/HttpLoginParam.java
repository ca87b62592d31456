/*
 * Login query parameters: key and userId first, then the user name, the password sent as given
 * under "pswMd5", and the version.
 */
package httpfactory.iparam;

/**
 *  login params for request
 */
public class  HttpLoginParam extends HttpKeyParam {
    public HttpLoginParam(String username,String password,String version,String key,String userID){
        super(key,userID);
        requestParams.addQueryStringParameter("userName",username);
        requestParams.addQueryStringParameter("pswMd5",password);
        requestParams.addQueryStringParameter("version",version);
    }
}
