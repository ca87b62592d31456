package httpfactory;

import com.lidroid.xutils.http.RequestParams;

/**
 *  every request params
 */
public interface IHttpParam {
    /**
     *  get the params
     */
    public RequestParams getHttpParam();
}
