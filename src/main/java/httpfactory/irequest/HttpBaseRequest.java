/*
 * Callback base that parses a response body through an encoder chosen by the subclass and hands
 * the entity to an IAct. getCallBack must run first, because onSuccess and onFailure both use the
 * stored IAct.
 */
package httpfactory.irequest;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import httpfactory.IAct;
import httpfactory.IHttpRequest;

import org.json.JSONException;

public abstract class HttpBaseRequest extends RequestCallBack implements IHttpRequest {

    protected IAct iAct;

    @Override
    public RequestCallBack getCallBack(IAct iAct) {
        this.iAct = iAct;
        // The request object is itself the callback given to the HTTP call.
        return this;

    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        String info = responseInfo.result.toString();

        Log.e("success", info);
        try {
            // JSON errors from the encoder's constructor or its getEnity land in the catch below
            // and reach the user through showTip instead of being rethrown.
            IEncoder iEncoder = getIEncoder(info);
            iAct.setEnity(iEncoder.getEnity());
        } catch (JSONException e) {
            Log.e("error",e.toString());
            iAct.showTip(e.toString());
            e.printStackTrace();
        }
    }

    protected abstract IEncoder getIEncoder(String info) throws JSONException;


    @Override
    public void onFailure(HttpException e, String s) {
        Log.e("error", s);
        iAct.showTip(s);
    }
}
