/*
 * Adds a car search filter to the paged parameters, packed into one semicolon-delimited
 * "queryValue" string that leaves out any filter equal to "0".
 */
package httpfactory.iparam;

public class HttpCarPageParam extends HttpPageParam {
    public HttpCarPageParam(String key,String userId,int index,String fromCityID,String toCityID,String carType,String length,String weight){
        super(key,userId,index);
        // E.g. fromCityID "12", carType "3" and every other filter "0" give
        // ";fromCity:12;carTypeId:3;"; all zeros leave just ";".
        String queryValue=";";
        if(!fromCityID.equals("0")){
            queryValue=queryValue+"fromCity:"+fromCityID+";";
        }
        if(!toCityID.equals("0")){
            queryValue=queryValue+"toCity:"+toCityID+";";
        }
        if(!carType.equals("0")){
            queryValue=queryValue+"carTypeId:"+carType+";";
        }
        if(!length.equals("0")){
            queryValue=queryValue+"length:"+length+";";
        } if(!weight.equals("0")){
            queryValue=queryValue+"weight:"+weight+";";
        }
        requestParams.addQueryStringParameter("queryValue",queryValue);
    }
}
