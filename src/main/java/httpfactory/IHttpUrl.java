package httpfactory;

/**
 *  just provide a url
 */
public interface IHttpUrl {
    /**
     *  return a url,to access web service
     */
    public String getUrl();
}
