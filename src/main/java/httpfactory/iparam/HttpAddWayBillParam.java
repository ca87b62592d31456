/*
 * Query parameters for uploading a waybill: the line constructor adds key, userId, fromCityId and
 * toCityId, then this adds outTime, length, weight, info, freightType, phone and the total amount
 * under the name "money".
 */
package httpfactory.iparam;

/**
 *  urlparams for upload waybill data
 */
public class HttpAddWayBillParam extends HttpLineParam {

    public HttpAddWayBillParam(String key,String userID,String fromCityId,String toCityId,String outTime,String length,String weight,String info,String totalmoney,String freightType,String phone){
        super(key,userID,fromCityId,toCityId);
        requestParams.addQueryStringParameter("outTime",outTime);
        requestParams.addQueryStringParameter("length",length);
        requestParams.addQueryStringParameter("weight",weight);
        requestParams.addQueryStringParameter("info",info);
        requestParams.addQueryStringParameter("money",totalmoney);
        requestParams.addQueryStringParameter("freightType",freightType);
        requestParams.addQueryStringParameter("phone",phone);
    }

}
