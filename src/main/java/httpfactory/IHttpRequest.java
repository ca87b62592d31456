package httpfactory;

import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Builds the xUtils callback that hands request results to the given IAct.
 */
public interface IHttpRequest {
    /**
     *  return a callback to notify activity
     */
    public RequestCallBack getCallBack(IAct iAct);
}
