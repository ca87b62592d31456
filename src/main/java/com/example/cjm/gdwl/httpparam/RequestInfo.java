/*
 * Contract a request object fulfils: a target URL and its query parameters.
 */
package com.example.cjm.gdwl.httpparam;

import com.lidroid.xutils.http.RequestParams;

public interface RequestInfo {

    String getUrl();

    RequestParams getRequestParam();
}
