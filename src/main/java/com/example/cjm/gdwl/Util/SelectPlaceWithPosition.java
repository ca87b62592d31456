/*
 * Opens the SelectPlace picker and reports its result through a listener that takes one extra
 * argument, the code.
 */
package com.example.cjm.gdwl.Util;

import android.app.Activity;
import android.widget.TextView;

/**
 * The place picker for a start city; the given province and city are the current place.
 */
public class SelectPlaceWithPosition {
    public interface AfterSelectCity {
        void OnSelectFinishListener(int cityId, String cityName, String provinceName, int code);
    }

    public SelectPlaceWithPosition(TextView textView, Activity activity, String provinceName, String cityName,
                                   final AfterSelectCity afterSelectCity) {
        new SelectPlace(textView, activity, new SelectPlace.AfterSelectCity() {
            @Override
            public void OnSelectFinishListener(int cityId, String cityName, String provinceName) {
                // The code argument repeats cityId, so the two always match. provinceName is null
                // when SelectPlace found no matching province.
                afterSelectCity.OnSelectFinishListener(cityId, cityName, provinceName, cityId);
            }
        });
    }
}
