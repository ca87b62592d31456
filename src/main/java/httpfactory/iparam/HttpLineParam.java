/*
 * Adds the origin and destination city ids as "fromCityId" and "toCityId" after the key and userId
 * parameters.
 */
package httpfactory.iparam;

/**
 *  seek params for request
 */
public class HttpLineParam extends HttpKeyParam {
    public HttpLineParam(String key,String userID,String fromCity,String toCity){
        super(key,userID);
        requestParams.addQueryStringParameter("fromCityId",fromCity);
        requestParams.addQueryStringParameter("toCityId",toCity);
    }
}
