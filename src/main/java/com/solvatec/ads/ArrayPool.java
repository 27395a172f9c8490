/*
 * Pools int and byte arrays for reuse within a byte budget. put files an array in an LRU map under
 * a key of its length and class, counts it in a sorted per-class length map and evicts until the
 * total fits. get looks up the smallest pooled length at or above the request through that sorted
 * map, while find asks for the exact length; either way a hit is deducted from the totals and a
 * miss allocates a fresh array. Every public entry point is synchronized, so the map, counts and
 * byte total change together.
 */
package com.solvatec.ads;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class ArrayPool implements Registry {

    /**
     * Pooled arrays keyed by length and class; evictToSize takes entries from its removeLast end.
     */
    public final LruCache<ArrayPoolKey, Object> groupedMap;
    public final KeyPool keyPool;
    /**
     * For each array class, length to number of pooled arrays of that length; kept sorted so
     * ceilingKey can find the next larger length.
     */
    public final Map<Class<?>, NavigableMap<Integer, Integer>> sizeMap;
    public final Map<Class<?>, ArrayAllocator<?>> arrayPools;
    /**
     * Byte budget; currentSize is the bytes now held and is kept at or below it after each put.
     */
    public final int maxSize;
    public int currentSize;

    public ArrayPool(int maxSize) {
        this.groupedMap = new LruCache<>();
        this.keyPool = new KeyPool();
        this.sizeMap = new HashMap();
        this.arrayPools = new HashMap();
        this.maxSize = maxSize;
    }

    @Override
    public synchronized <T> T get(int size, Class<T> tClass) {
        NavigableMap<Integer, Integer> sizes = this.getSizeMap(tClass);
        // Null when no pooled array of this class is at least the requested length.
        Integer possibleSize = sizes.ceilingKey(size);
        ArrayPoolKey key;
        // If the larger length is rejected, the exact length is looked up instead, which normally
        // misses because ceilingKey would have returned it, so a new array of the requested length
        // is made.
        if (!isSizeAcceptable(size, possibleSize)) {
            key = this.keyPool.get(size, tClass);
        } else {
            key = this.keyPool.get(possibleSize, tClass);
        }

        return this.getArrayInternal(key, tClass);
    }

    @Override
    public synchronized <T> T find(int size, Class<T> tClass) {
        // Exact length only, so a larger pooled array is never handed out here.
        ArrayPoolKey key = this.keyPool.get(size, tClass);
        return this.getArrayInternal(key, tClass);
    }


    @Override
    public synchronized <T> void put( T array) {
        // Only int[] and byte[] are accepted; any other class makes getPool throw
        // IllegalArgumentException.
        Class<T> arrayClass = (Class<T>) array.getClass();
        ArrayAllocator<T> arrayPool = this.getPool(arrayClass);
        int size = arrayPool.getArrayLength(array);
        // Bytes counted for the array, for example 1000 elements at 4 bytes each count 4000.
        int arrayBytes = size * arrayPool.getElementSizeInBytes();
        // Arrays larger than half the budget are not kept at all; with maxSize 4096, up to 2048
        // bytes are pooled.
        if (this.isSmallEnoughToPool(arrayBytes)) {
            ArrayPoolKey key = this.keyPool.get(size, arrayClass);
            this.groupedMap.put(key, array);
            NavigableMap<Integer, Integer> sizes = this.getSizeMap(arrayClass);
            Integer current = (Integer) sizes.get(key.size);
            sizes.put(key.size, current == null ? 1 : current + 1);
            this.currentSize += arrayBytes;
            // Evicting after adding keeps currentSize within maxSize once put returns.
            this.evictToMaxSize();
        }
    }

    @Override
    public synchronized void clear() {
        this.evictToSize(0);
    }

    // Empties the pool on a high trim level and halves it on a moderate one
    @Override
    public synchronized void remove( int level) {
        // Levels of 40 and above clear, levels 20 to 39 and exactly 15 halve, and any other level
        // leaves the pool as it is.
        if (level >= 40) {
            this.clear();
        } else if (level >= 20 || level == 15) {
            this.evictToSize(this.maxSize / 2);
        }

    }

    public final void evictToMaxSize() {
        this.evictToSize(this.maxSize);
    }

    public final void evictToSize(int size) {
        // Relies on the map holding an entry whenever currentSize is positive; checkNotNull fails
        // otherwise.
        while (this.currentSize > size) {
            Object   evicted = this.groupedMap.removeLast();
            Preconditions.checkNotNull(evicted);

            ArrayAllocator<Object> pool = this.getPoolFor( evicted);
            this.currentSize -= pool.getArrayLength(evicted) * pool.getElementSizeInBytes();
            // Keeps the length counts in step with the map so get never picks a length that was
            // just evicted.
            this.decrementSize(pool.getArrayLength(evicted), evicted.getClass());
            if (Log.isLoggable(pool.getTag(), 2)) {
                Log.v(pool.getTag(), "evicted: " + pool.getArrayLength(evicted));
            }
        }

    }
    public final boolean isSmallEnoughToPool(int size) {
        return size <= this.maxSize / 2;
    }
    // A larger pooled array is reused unless it is over eight times the request while the pool is more than half full
    public final boolean isSizeAcceptable(int requestedSize, Integer actualSize) {
        // With request 100 and pooled length 900, a pool at 600 of 1000 bytes rejects it since 900
        // is over 800, while a pool at 400 of 1000 accepts it.
        return actualSize != null && (this.hasSpareCapacity() || actualSize <= 8 * requestedSize);
    }

    public final boolean hasSpareCapacity() {
        // Integer division: with maxSize 1000, currentSize 500 gives 2 and counts as spare, 501
        // gives 1 and does not; the zero check avoids dividing by zero.
        return this.currentSize == 0 || this.maxSize / this.currentSize >= 2;
    }

    @Nullable
    public final <T> T getFromMap( ArrayPoolKey key) {
        return (T) this.groupedMap.get(key);
    }



    public final <T> T getArrayInternal(ArrayPoolKey key, Class<T> arrayClass) {
        ArrayAllocator<T> arrayPool = this.getPool(arrayClass);
        T result = getFromMap(key);
        // A hit is taken as leaving the pool, so its bytes and count are removed here.
        if (result != null) {
            this.currentSize -= arrayPool.getArrayLength(result) * arrayPool.getElementSizeInBytes();
            this.decrementSize(arrayPool.getArrayLength(result), arrayClass);
        }
        if (result == null) {
            if (Log.isLoggable(arrayPool.getTag(), 2)) {
                Log.v(arrayPool.getTag(), "Allocated " + key.size + " bytes");
            }
            result = arrayPool.newArray(key.size);
        }
        return result;

    }

    public final <T> ArrayAllocator<T> getPoolFor( T stored) {
        return (ArrayAllocator<T>) this.getPool((Class<T>) stored.getClass());
    }

    public final void decrementSize(int size, Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = this.getSizeMap(arrayClass);
        Integer current = (Integer)sizes.get(size);
        // A missing count means the counts and the map have drifted apart, so this fails loudly.
        if (current == null) {
            throw new NullPointerException("Tried to decrement empty size, size: " + size + ", this: " + this);
        } else {
            // Dropping the entry at count 1 stops ceilingKey returning a length with no arrays
            // left.
            if (current == 1) {
                sizes.remove(size);
            } else {
                sizes.put(size, current - 1);
            }

        }
    }
    public final <T> ArrayAllocator<T> getPool(Class<T> arrayClass) {
        // Allocators are made on first use per class and cached; only int[] and byte[] have one.
        ArrayAllocator result = (ArrayAllocator)this.arrayPools.get(arrayClass);
        if (result == null) {
            if (arrayClass.equals(int[].class)) {
                result = new IntArrayAllocator();
            } else {
                if (!arrayClass.equals(byte[].class)) {
                    throw new IllegalArgumentException("No array pool found for: " + arrayClass.getSimpleName());
                }
                result = new ByteArrayAllocator();
            }

            this.arrayPools.put(arrayClass, result);
        }
        return result;
    }
    public final NavigableMap<Integer, Integer> getSizeMap(Class<?> arrayClass) {
        NavigableMap<Integer, Integer> result = this.sizeMap.get(arrayClass);
        if (result == null) {
            result = new TreeMap();
            this.sizeMap.put(arrayClass, result);
        }

        return result;
    }
    /**
     * Hands out reused key objects from the base pool, re-initialised with the requested length
     * and class.
     */
    public static final class KeyPool extends BaseKeyPool<ArrayPoolKey> {
        public ArrayPoolKey get(int size, Class<?> arrayClass) {
            ArrayPoolKey result = (ArrayPoolKey)super.get();
            result.init(size, arrayClass);
            return result;
        }

        @Override
        public ArrayPoolKey create() {
            return new ArrayPoolKey(this);
        }
    }

    /**
     * Keys change through init, so a key keeps its hash and equality only while it is not
     * re-initialised.
     */
    public static final class ArrayPoolKey implements Poolable {
        public final KeyPool pool;
        public int size;
        public Class<?> arrayClass;

        public ArrayPoolKey( KeyPool pool) {
            this.pool = pool;
        }

        public void init(int size, Class<?> arrayClass) {
            this.size = size;
            this.arrayClass = arrayClass;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ArrayPoolKey)) {
                return false;
            } else {
                ArrayPoolKey other = (ArrayPoolKey)o;
                // Class objects are compared by identity, so keys match only for the exact same
                // array class.
                return this.size == other.size && this.arrayClass == other.arrayClass;
            }
        }

        @Override
        public int hashCode() {
            int result = this.size;
            result = 31 * result + (this.arrayClass != null ? this.arrayClass.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Key{size=" + this.size + "array=" + this.arrayClass + '}';
        }

        @Override
        public void offer() {
            // Returns this key to the pool that created it.
            this.pool.offer(this);
        }
    }
}
