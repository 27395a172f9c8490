/*
 * Keeps the metadata-entry hooks as no-ops: populateMetadata leaves the builder untouched, and
 * getFormat and getData always return null, so callers must handle a missing format and payload.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryUtil {

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder metadata) {
    }

    @Nullable
    public static Format getFormat(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static byte[] getData(Metadata.Entry entry) {
        return null;
    }
}
