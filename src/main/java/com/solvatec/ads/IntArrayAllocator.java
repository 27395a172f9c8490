/*
 * Supplies the pool with new int arrays under one tag, and tells it each array's length and
 * element size.
 */
package com.solvatec.ads;

/**
 * ArrayPool's allocator of int arrays (4 bytes an element).
 */
public final class IntArrayAllocator implements ArrayAllocator<int[]> {
    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeInBytes() {
        // An int takes four bytes, so a 1024-element array counts as 4096 bytes.
        return 4;
    }
}
