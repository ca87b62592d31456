/*
 * Parameters carrying a provinceId, which is added to the query each time getHttpParam is called
 * rather than in the constructor.
 */
package httpfactory.iparam;

import com.lidroid.xutils.http.RequestParams;

public class HttpCityParam extends HttpBaseParam{
    protected int provinceId;

    public HttpCityParam(int provinceId){
        this.provinceId = provinceId;
    }

    @Override
    public RequestParams getHttpParam() {
        requestParams.addQueryStringParameter("provinceId",this.provinceId+"");
        return super.getHttpParam();
    }
}
