/*
 * Keeps decoded bitmaps by URL for Volley's image loader and evicts the least recently used ones
 * when the byte total passes the cap.
 */
package com.example.cjm.gdwl.Util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's image cache: the most recent bitmaps, up to 10 MB.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Byte size of the pixel data; for example, 100×100 ARGB_8888 is 400 × 100 = 40000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    };

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
