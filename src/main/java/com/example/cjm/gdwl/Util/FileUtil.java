package com.example.cjm.gdwl.Util;

import android.os.Environment;

import java.io.File;

/**
 * Where a picked picture is kept before its upload: the big copy and the small copy.
 */
public class FileUtil {
    public static final boolean BIGIMG = true;
    public static final boolean SMALLIMG = false;

    public static File GainFile(boolean big) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, big ? "big.jpg" : "small.jpg");
    }
}
