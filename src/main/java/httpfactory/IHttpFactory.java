package httpfactory;

/**
 *  http request is separated into url, param and request
 */
public interface IHttpFactory {
    /**
     * Each part is set on its own, and all three must be set before a request starts.
     */
    public void setIHttpUrl(IHttpUrl iHttpUrl);
    public void setIHttpParam(IHttpParam iHttpParam);
    public void setIRequest(IHttpRequest iHttpRequest);
    public IHttpUrl getIHttpUrl();
    public IHttpParam getIHttpParam();
    public IHttpRequest getIRequest();

}
