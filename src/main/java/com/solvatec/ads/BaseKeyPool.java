package com.solvatec.ads;

import java.util.Queue;

/**
 * Reuses up to 20 keys: get() takes a pooled key or creates one, offer() returns a key.
 */
public abstract class BaseKeyPool<T extends Poolable> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> keyPool = Pools.createQueue(MAX_SIZE);

    public T get() {
        T result = keyPool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }

    public abstract T create();
}
