/*
 * Builds an ACTION_SEND intent with a subject and text, switches its MIME type to images and
 * attaches a file Uri when an image path is given, and starts it through a chooser titled by the
 * caller.
 */
package com.example.cjm.gdwl.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareAction {
    /**
     * Hands the text to Android's share chooser, with the picture when a path is given.
     */
    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imgPath == null || imgPath.isEmpty()) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        context.startActivity(Intent.createChooser(intent, activityTitle));
    }
}
