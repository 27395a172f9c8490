package com.solvatec.ads;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Glide's queue factory (Util.createQueue) under the name its copies call.
 */
public final class Pools {
    private Pools() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return Util.createQueue(size);
    }
}
