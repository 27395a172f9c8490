package com.solvatec.ads;

import com.bumptech.glide.util.Preconditions;

/**
 * Glide's null check (com.bumptech.glide.util.Preconditions) under the name its copies call.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
