/*
 * Holds data for one chunk: a name and path, start and end times, a count, a width and height, an
 * int array and a TreeMap whose integer keys stay sorted. The constructor stores each argument as
 * passed, with no checks or copies, so callers share the array and map.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.util.TreeMap;

public class ChunkInfo {
    @NonNull
    public final String name;
    @NonNull
    public final String path;
    public final long startTime;
    /**
     * After construction only endTime, count and sizes can be reassigned.
     */
    public long endTime;
    public int count;
    public final int width, height;
    @NonNull
    public int[] sizes;
    @NonNull
    public final TreeMap<Integer, Integer> indexMap;

    public ChunkInfo(@NonNull String name,
                     @NonNull String path,
                     long startTime,
                     long endTime,
                     int count,
                     int width,
                     int height,
                     @NonNull int[] sizes,
                     @NonNull TreeMap<Integer, Integer> indexMap) {
        this.name = name;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.width = width;
        this.height = height;
        this.sizes = sizes;
        this.indexMap = indexMap;
    }
}
