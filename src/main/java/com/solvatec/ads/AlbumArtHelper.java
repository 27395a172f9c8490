package com.solvatec.ads;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the cover of the playing track for the notification. load keeps the bitmap and calls back
 * once it is in place.
 */
public class AlbumArtHelper {
    public final Context context;
    public Bitmap bitmap;

    public AlbumArtHelper(Context context) {
        this.context = context;
    }

    public void load(Callback callback, Bitmap bitmap) {
        this.bitmap = bitmap;
        if (callback != null) {
            callback.onReady(this);
        }
    }

    public interface Callback {
        void onReady(AlbumArtHelper helper);
    }
}
