/*
 * Authenticated request that deletes a car image, sending the given id under the query name
 * details.id.
 */
package com.example.cjm.gdwl.httpparam;

import android.content.Context;

public class DeleteCarImageParam extends KeyBaseRequestParam {
    public DeleteCarImageParam(Context context,String detailID){
        super(context);
        url += "delcarimg.action";
        requestParams.addQueryStringParameter("details.id",detailID);
    }
}
