/*
 * Caches floats under an object key, a field name and an integer index, returning NaN for any key,
 * field or index never covered.
 */
package com.solvatec.ads;

import java.util.Arrays;
import java.util.HashMap;

public class IndexedFloatCache {

    public HashMap<Object, HashMap<String, float[]>> cache = new HashMap<>();

    public float get(Object collection, String field, int index) {
        if (!cache.containsKey(collection)) return Float.NaN;

        HashMap<String, float[]> collectionCache = cache.get(collection);
        if (collectionCache == null || !collectionCache.containsKey(field)) return Float.NaN;

        float[] indexCache = collectionCache.get(field);
        // Slots below the highest index written but never set read as 0, not NaN; after only
        // put(c, f, 3, v), index 1 returns 0.
        if (indexCache != null && indexCache.length > index) return indexCache[index];

        return Float.NaN;
    }

    public void put(Object collection, String field, int index, float value) {
        if (!cache.containsKey(collection)) {
            HashMap<String, float[]> collectionCache = new HashMap<>();
            // A new array is sized to index + 1, so index 0 gives length one.
            float[] indexCache = new float[index + 1];
            indexCache[index] = value;
            collectionCache.put(field, indexCache);
            cache.put(collection, collectionCache);
        } else {
            HashMap<String, float[]> collectionCache = cache.get(collection);
            if (collectionCache == null) collectionCache = new HashMap<>();

            if (!collectionCache.containsKey(field)) {
                float[] indexCache = new float[index + 1];
                indexCache[index] = value;
                collectionCache.put(field, indexCache);
                cache.put(collection, collectionCache);
            } else {
                float[] indexCache = collectionCache.get(field);
                if (indexCache == null) indexCache = new float[]{};

                // Grows to exactly index + 1 keeping old values; writing index 5 into a length-2
                // array yields length 6.
                if (indexCache.length <= index) indexCache = Arrays.copyOf(indexCache, index + 1);

                indexCache[index] = value;
                collectionCache.put(field, indexCache);
            }
        }
    }

}
