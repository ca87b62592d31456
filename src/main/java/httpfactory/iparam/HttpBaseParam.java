package httpfactory.iparam;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;

import httpfactory.IHttpParam;

/**
 *  the common params
 */
public class HttpBaseParam implements IHttpParam {
    protected RequestParams requestParams ;

    public HttpBaseParam(){
        requestParams = new RequestParams();
    }
    @Override
    public RequestParams getHttpParam() {
        // Logs only when query parameters exist; every call returns the same requestParams
        // instance.
        if(requestParams.getQueryStringParams()!=null){
            Log.e("param",requestParams.getQueryStringParams().toString());
        }
        return requestParams;
    }
}
