/*
 * Loads a bitmap from a URL on a two-thread pool shared by all instances, then posts the result
 * back to the main thread. Each setUrl clears the current image first. A result is shown only if
 * its URL still equals the view's latest one, so a slow earlier load cannot overwrite a newer
 * picture.
 */
package com.caltara.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that shows the picture at a URL, fetched off the main thread; a later setUrl wins.
 */
public class UrlImageView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String url;

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this on the main thread. It touches the view and writes the url field that the posted
     * check reads there.
     */
    public void setUrl(String url) {
        this.url = url;
        // Clearing here means a null URL or a failed load leaves the view blank instead of showing
        // the previous picture.
        setImageDrawable(null);
        if (url == null) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // the picture stays empty
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                // url is the argument captured for this request and is non-null past the early
                // return. this.url is whatever was set most recently.
                if (loaded != null && url.equals(this.url)) {
                    setImageBitmap(loaded);
                }
            });
        });
    }
}
