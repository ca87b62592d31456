/*
 * Turns a server date-time string into display form by replacing each "T" with a space, and maps
 * the literal text "null" to an empty string.
 */
package com.example.cjm.gdwl.Util;

/**
 * 转换日期时间格式
 */

public class TransDateTime {

    /**
     * 转化日期格式
     */
    public static String transTime(String str) {

        String transTime = str.replace("T", " ");

        if (str.equals("null")) {
            transTime = "";
        }

        return transTime;
    }

}
