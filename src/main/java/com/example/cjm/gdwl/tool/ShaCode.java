/*
 * Computes the SHA1 digest of the app's first signing certificate and formats it as
 * colon-separated uppercase hex, returning an empty string when no signature exists or any step
 * throws.
 */
package com.example.cjm.gdwl.tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class ShaCode {
    /**
     * The SHA1 fingerprint of the app's signature, as "AA:BB:...".
     */
    public static String sHA1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Formatter treats a negative Byte as unsigned, so -1 prints as FF, and the colon
                // goes before every pair but the first, so 20 digest bytes give 19 colons.
                builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
