/*
 * Reads the lineList field as raw text and splits it into strings by hand rather than with a JSON
 * array parser.
 */
package com.example.cjm.gdwl.snatchfragment.snatchObject;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LampJson extends AbsJson implements IJson<List<String>> {
    public LampJson(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public List<String> getEnity() throws JSONException {
        List<String> infoList = new ArrayList<>();
        String listPrize = jsonObject.getString("lineList");
        Log.e("listPrize",""+listPrize.length());
        // Text of three characters or fewer, such as [], yields a list holding one empty string
        // rather than an empty list.
        if(listPrize.length() <= 3){
            infoList.add("");
        } else{
            // Strip the surrounding brackets, then the quotes around each item
            String[] listInfo = listPrize.substring(1,listPrize.length()-1).split(",");
            for(int index = 0; index < listInfo.length; index ++){
                // Each piece loses its first and last character, so ["a","b"] gives a and b.
                String itemInfo = listInfo[index].substring(1,listInfo[index].length()-1);
                infoList.add(itemInfo);
            }
        }
        return infoList;
    }
}
