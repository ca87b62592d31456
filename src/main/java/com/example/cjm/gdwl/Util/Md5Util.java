/*
 * MD5 returns the digest of the UTF-8 text as 32 lowercase hex characters, two per byte; getKey
 * hashes a fixed prefix joined to the current user's id.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;

import com.example.cjm.gdwl.userFactory.UserFactory;

import java.security.MessageDigest;

public class Md5Util {
    public static String MD5(String text){
        try {
            byte[] digest=MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder=new StringBuilder();
            for(byte b:digest){
                builder.append(String.format("%02x",b));
            }
            return builder.toString();
        } catch (Exception e) {
            // Checked exceptions become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getKey(Context context){
        return MD5("YOUR_KEY_SALT"+UserFactory.createUser(context).getUserId());
    }
}
