/*
 * Gives ContentUriFetcher three hooks for ParcelFileDescriptor data: how to open a Uri read-only,
 * how to close the result, and which class the data is. Opening goes through the resolver's asset
 * descriptor, and only its ParcelFileDescriptor is kept.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a local Uri read-only as a ParcelFileDescriptor.
 */
public class ParcelFileDescriptorFetcher extends ContentUriFetcher<ParcelFileDescriptor> {
    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // A null reply from the resolver becomes FileNotFoundException, the same checked type the
        // open call throws for a missing file.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the ParcelFileDescriptor is returned, so close releases the file through it.
        return descriptor.getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
