/*
 * Paged request parameters with a fixed page size of 10; pageindex is sent as given in
 * "page.pageIndex".
 */
package httpfactory.iparam;

/**
 *  paginate param for request
 */
public class HttpPageParam extends HttpKeyParam {
    public HttpPageParam(String key,String userid,int pageindex){
        super(key,userid);
        requestParams.addQueryStringParameter("page.pageSize","10");
        requestParams.addQueryStringParameter("page.pageIndex",""+pageindex);
    }
}
