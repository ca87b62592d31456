/*
 * Returns the version text that Version builds from the given context.
 */
package com.example.cjm.gdwl.tool;

import android.content.Context;

import com.example.cjm.gdwl.Util.Version;

public class VesionInit {
    public static String getVersion(Context context) {
        return new Version(context).getInfo();
    }
}
