/*
 * Authenticated request for the car image list: appends its endpoint to the base URL and sends the
 * given id as carId.
 */
package com.example.cjm.gdwl.httpparam;

import android.content.Context;

public class CarImgListParam extends KeyBaseRequestParam {

    public CarImgListParam(Context context,String carID) {
        super(context);
        url += "carimglist.action";
        requestParams.addQueryStringParameter("carId",carID);
    }

}
