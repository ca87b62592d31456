// Stand-in for xUtils 2's ResponseInfo (not served by any registry): the answer's body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public T result;

    @SuppressWarnings("unchecked")
    public ResponseInfo(Object result) {
        this.result = (T) result;
    }
}
