/*
 * Base server URL; each endpoint subclass appends its action path to it, so changing url moves all
 * of them.
 */
package httpfactory.iurl;

import httpfactory.IHttpUrl;

/**
 * 获取基础路径，这个类，你大可放心的放在这个包里,这里只需要考虑，如何创建类，生成一个URL连接
 */

public class HttpBaseUrl implements IHttpUrl
{
    protected String url = "https://www.logistics.example/";

    @Override
    public String getUrl()
    {
        return url;
    }
}
