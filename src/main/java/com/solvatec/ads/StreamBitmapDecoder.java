/*
 * Hands ParcelFileDescriptor sources to a Glide Downsampler. handles asks whether the downsampler
 * accepts a descriptor, and decode passes the source, the target size and the options straight on.
 */
package com.solvatec.ads;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

/**
 * Decodes file descriptors into bitmaps through Glide's Downsampler.
 */
public class StreamBitmapDecoder {
    public final Downsampler downsampler;

    public StreamBitmapDecoder(@NonNull Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    public boolean handles(@NonNull ParcelFileDescriptor source) {
        return downsampler.handles(source);
    }

    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
            throws IOException {
        // Any IOException from the downsampler reaches the caller unchanged.
        return downsampler.decode(source, width, height, options);
    }
}
