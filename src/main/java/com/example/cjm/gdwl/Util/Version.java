/*
 * Reads the versionName of the context's own installed package through the PackageManager.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name.
 */
public class Version {
    private Context context;

    public Version(Context context) {
        this.context = context;
    }

    public String getInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be installed, so the checked exception is turned
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
