/*
 * Because of NATIVE graphics mode, decor.draw paints real pixels into the bitmap rather than
 * leaving it blank, which is what makes the saved PNG show the screen.
 */
package com.example.cjm.gdwl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.cjm.gdwl.Activity.CoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README): starts the stand-in server and the launcher screen, follows it to
 * the screen it opens, prints that screen's name and saves a screenshot of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // parseInt throws NumberFormatException when the property is missing, so the run must set
        // http.proxyPort.
        BackendServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        Activity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(cover);
        // asSubclass fails with ClassCastException if the started component is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        TestSupport.waitFor(() -> true);
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on visible() above having
        // given the decor view a size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached screen: " + screen.getName() + " (screenshot: target/screen.png)");
    }
}
