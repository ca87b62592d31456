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
        // Logs the query parameters' names only, never their values (passwords, keys); every call
        // returns the same requestParams instance.
        if(requestParams.getQueryStringParams()!=null){
            Log.e("param",requestParams.getQueryStringParams().keySet().toString());
        }
        return requestParams;
    }
}
