/*
 * Keeps decoded bitmaps in memory keyed by URL for the image loader, evicting least recently used
 * entries once their total byte size passes the limit; getInstance hands out one shared instance.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmap 的内存 LRU 缓存，单例
 */
public class BitmapLruCache extends LruCache<String, Bitmap>
        implements ImageLoader.ImageCache {

    private static BitmapLruCache instance;
    private static int mMaxSize = 0;

    public BitmapLruCache(int size) {
        super(size);
    }

    public static BitmapLruCache getInstance(int size) {
        if (instance == null) {
            instance = new BitmapLruCache(size);
        }
        // Only a smaller request trims the cache. After 8 MB and then 4 MB, entries are evicted
        // down to 4 MB, and a later 16 MB call changes nothing.
        if (mMaxSize == 0 || size < mMaxSize) {
            mMaxSize = size;
            instance.trimToSize(size);
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if (getBitmap(url) == null) {
            put(url, bitmap);
        }
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Sizes are counted in bytes, so a 100x100 ARGB_8888 bitmap counts 400 * 100 = 40000.
        return value.getRowBytes() * value.getHeight();
    }
}
