/*
 * Authenticated feedback request: adds its endpoint to the URL, then sends the message type and
 * text as two query parameters.
 */
package com.example.cjm.gdwl.httpparam;

import android.content.Context;

public class FeedBackParam extends KeyBaseRequestParam {
    public FeedBackParam(String msgType,String content,Context context) {
        super(context);
        url += "feedback.action";
        requestParams.addQueryStringParameter("msgType",msgType);
        requestParams.addQueryStringParameter("content",content);

    }
}
