/*
 * Sends POST requests built from three pluggable parts: a URL provider, a parameter holder and a
 * request object that makes the response callback for a result receiver. Either call the static
 * connStart with all parts at once, or build an instance with the receiver, set the URL, params
 * and request through the setters, then call start. Both paths create a client with a 2*1000 =
 * 2000 ms timeout and give the callback the receiver.
 */
package httpfactory.ifactory;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import httpfactory.IAct;
import httpfactory.IHttpFactory;
import httpfactory.IHttpParam;
import httpfactory.IHttpRequest;
import httpfactory.IHttpUrl;

/**
 *  every http request is composed of url, params, request and activity
 */
public class HttpFactory implements IHttpFactory {
    protected IHttpUrl iHttpUrl;
    protected IHttpParam iHttpParam;
    protected IAct iAct ;

    /**
     *  send a POST request with the given parts
     */
    public static void connStart(IAct iAct,IHttpUrl iUrl,IHttpParam iParam,IHttpRequest request){
            HttpUtils httpUtils = new HttpUtils(2*1000);
            httpUtils.send(HttpRequest.HttpMethod.POST,iUrl.getUrl(),iParam.getHttpParam(),request.getCallBack(iAct));
    }
    protected IHttpRequest iHttpRequest;
    public HttpFactory(IAct iAct){
        this.iAct = iAct;
    }
    @Override
    public void setIHttpUrl(IHttpUrl iHttpUrl) {
        this.iHttpUrl = iHttpUrl;
    }

    @Override
    public void setIHttpParam(IHttpParam iHttpParam) {
        this.iHttpParam = iHttpParam;
    }
    @Override
    public void setIRequest(IHttpRequest iHttpRequest) {
        this.iHttpRequest = iHttpRequest;
    }

    @Override
    public IHttpUrl getIHttpUrl() {
        return this.iHttpUrl;
    }

    @Override
    public IHttpParam getIHttpParam() {
        return this.iHttpParam;
    }

    @Override
    public IHttpRequest getIRequest() {
        return this.iHttpRequest;
    }


    /**
     * All three setters must have run first, since each part is dereferenced here with no null
     * check.
     */
    public void start(){
        HttpUtils httpUtils = new HttpUtils(2*1000);
        httpUtils.send(HttpRequest.HttpMethod.POST,getIHttpUrl().getUrl(),getIHttpParam().getHttpParam(),getIRequest().getCallBack(iAct));
    }
}
