// Stand-in for xUtils 2's RequestParams (not served by any registry): query parameters and
// multipart body parts.
package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, Object> body = new LinkedHashMap<>();

    public void addQueryStringParameter(String name, String value) {
        query.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        body.put(name, value);
    }

    public void addBodyParameter(String name, java.io.File file) {
        body.put(name, file);
    }

    public Map<String, String> getQueryStringParams() {
        return query;
    }

    public Map<String, Object> getBodyParams() {
        return body;
    }
}
