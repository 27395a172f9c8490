package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Represents an empty key that does nothing in its update method.
 */
public final class EmptySignature implements Key {

    /**
     * Single shared instance, since the key carries no state.
     */
    public static final EmptySignature instance = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    /**
     * Adds no bytes, so the digest is unchanged by this key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

}
