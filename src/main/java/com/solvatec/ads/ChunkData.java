/*
 * Bundles a chunk's type, version, payload bytes and compressed flag, each fixed once by the
 * constructor.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

public class ChunkData {
    public final ChunkType encoding;
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public ChunkData(@NonNull ChunkType encoding, int version, @NonNull byte[] payload, boolean compressed) {
        this.encoding = encoding;
        this.version = version;
        // Keeps the caller's array, not a copy.
        this.payload = payload;
        this.compressed = compressed;
    }
}
