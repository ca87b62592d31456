/*
 * Adds an "id" query parameter on top of the key and userId pair.
 */
package httpfactory.iparam;

/**
 *   user param for request
 */
public class HttpKeyIDParam extends HttpKeyParam {
    public HttpKeyIDParam(String key,String UserID,String ID){
        super(key,UserID);
        requestParams.addQueryStringParameter("id",ID);
    }
}
