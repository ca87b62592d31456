/*
 * Offers camera or gallery and starts the chosen picker with the stored flag as request code. When
 * the activity passes the result to getImage, it decodes the picture, cuts it round if asked and
 * writes a big JPEG and a small one 200 pixels wide.
 */
package com.example.cjm.gdwl.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Lets the user take or pick a picture, then keeps it as the big and the small upload file. The
 * flag is the request code the activity gets back; circle cuts the picture round.
 */
public class GainUserImage {
    private static final int SMALL_SIZE = 200;
    private Activity activity;
    private boolean circle;
    /**
     * Request code for startActivityForResult; it stays 0 unless setFlag is called before
     * onDialog.
     */
    private int flag;

    public GainUserImage(Activity activity, boolean circle) {
        this.activity = activity;
        this.circle = circle;
    }

    public static GainUserImage getInstance(Activity activity, boolean circle) {
        return new GainUserImage(activity, circle);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void onDialog() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 starts the camera and item 1 the gallery picker.
                Intent intent = which == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, flag);
            }
        }).show();
    }

    /**
     * The picked picture, saved to the big and the small file; null when nothing was picked.
     */
    public Bitmap getImage(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        try {
            Bitmap bitmap;
            // A gallery pick returns a content Uri, while a camera intent without an output file
            // returns a small bitmap in the "data" extra instead.
            if (data.getData() != null) {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            if (bitmap == null) {
                return null;
            }
            if (circle) {
                // The circle's diameter is the shorter side, so 800×600 gives a 600-pixel disc.
                bitmap = ImageHelper.createCircleImage(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
            }
            save(bitmap, FileUtil.GainFile(FileUtil.BIGIMG));
            // Keeps the aspect ratio at 200 wide, so 800×600 gives 200×150; the max calls keep
            // both the divisor and the height at least 1.
            int height = Math.max(1, bitmap.getHeight() * SMALL_SIZE / Math.max(1, bitmap.getWidth()));
            save(Bitmap.createScaledBitmap(bitmap, SMALL_SIZE, height, true), FileUtil.GainFile(FileUtil.SMALLIMG));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private void save(Bitmap bitmap, java.io.File file) throws java.io.IOException {
        FileOutputStream out = new FileOutputStream(file);
        // Written as JPEG at quality 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
