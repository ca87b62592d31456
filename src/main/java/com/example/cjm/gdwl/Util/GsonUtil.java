/*
 * Parses server JSON with Gson into registerModel or ImageCode; ImageCode reads only outFileName,
 * and any other keys in the reply are ignored.
 */
package com.example.cjm.gdwl.Util;

import com.example.cjm.gdwl.model.registerModel;
import com.google.gson.Gson;

public class GsonUtil {
    public static class ImageCode {
        private String outFileName;

        public String getOutFileName() {
            return outFileName;
        }
    }

    public static registerModel getRegisterModel(String json) {
        return new Gson().fromJson(json, registerModel.class);
    }

    public static ImageCode getImageCode(String json) {
        return new Gson().fromJson(json, ImageCode.class);
    }
}
