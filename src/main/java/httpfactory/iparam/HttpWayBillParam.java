package httpfactory.iparam;

/**
 * paginated waybill query params for request
 */

public class HttpWayBillParam extends HttpPageParam{
    /**
     *  seek waybill which from outer
     */
    public static String NO_SELF = "0";
    /**
     *  seek waybill which from myself
     */
    public static String SELF  ="1";
    public HttpWayBillParam(String key,String usrID,int pageindex,String fromCityID,String toCityID,String type){
        super(key, usrID, pageindex);
        // Null, not "0", skips a city filter here, e.g. only fromCityID 7 gives ";fromCityId:7;".
        String queryValue=";";
        if(fromCityID!=null){
            queryValue=queryValue+"fromCityId:"+fromCityID+";" ;
        }
        if(toCityID!=null){
            queryValue=queryValue+"toCityId:"+toCityID+";" ;
        }
        requestParams.addQueryStringParameter("queryValue",queryValue);
        // type is sent as "self" and takes NO_SELF or SELF.
        requestParams.addQueryStringParameter("self",type);

    }
}
