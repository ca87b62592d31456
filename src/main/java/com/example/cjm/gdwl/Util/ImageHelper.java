/*
 * Makes a square bitmap of the given size that shows the source scaled into a circle with
 * transparent corners.
 */
package com.example.cjm.gdwl.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class ImageHelper {
    /**
     * The bitmap scaled to size and cut to a circle.
     */
    public static Bitmap createCircleImage(Bitmap source, int size) {
        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, size, size, true), 0, 0, paint);
        return target;
    }
}
