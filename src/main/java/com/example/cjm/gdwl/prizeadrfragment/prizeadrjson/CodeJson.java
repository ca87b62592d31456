/*
 * Reads the integer result field change from a claim reply. Callers treat 0 and 1 as the two
 * success codes.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrjson;

import org.json.JSONException;

public class CodeJson extends BaseJson {


    public static int SUCCESS_SUBMIT=0;
    public static int SUCCESS_CHANGE=1;


    int code;

    public CodeJson(String jsonInfo) throws JSONException {
        super(jsonInfo);
    }

    /**
     * Reads change again on every call, so any value stored through setCode is replaced. A missing
     * or non-integer field throws.
     */
    public int getCode() throws JSONException {
        code=jsonObject.getInt("change");
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
