package com.solvatec.ads;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * MediaStore look-ups for local songs.
 */
public class MediaStoreUtils {

    /**
     * Returns uri when MediaStore still holds that audio entry, else null. Any failure of the query
     * counts as absent.
     */
    public static Uri queryAudio(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Audio.Media._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return uri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
