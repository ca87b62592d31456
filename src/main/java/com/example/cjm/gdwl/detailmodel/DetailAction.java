package com.example.cjm.gdwl.detailmodel;

import android.content.Context;

/**
 * Asks for a car's details by its id, with a DetailInfo and a Context.
 */
public interface DetailAction {
    void requestInfo(String carID, DetailInfo detailInfo, Context context);
}
