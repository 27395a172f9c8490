/*
 * Supplies an InputStream for a content Uri by overriding the ContentUriFetcher hooks:
 * openDescriptor opens the stream, close releases it, and getDataClass names the type it yields.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a local Uri as an InputStream.
 */
public class StreamFetcher extends ContentUriFetcher<InputStream> {
    public StreamFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public InputStream openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream stream = contentResolver.openInputStream(uri);
        // openInputStream may return null, and this turns that case into the same exception that a
        // missing file raises.
        if (stream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return stream;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
