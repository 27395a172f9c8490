/*
 * Appends to arrays used as growable buffers, reallocating through growSize when full and
 * returning the array the caller must keep from then on.
 */
package com.solvatec.ads;

import java.lang.reflect.Array;

public final class ArrayUtils {

    public static int[] appendInt(int[] array, int currentSize, int element) {
        int[] result = array;
        if (currentSize + 1 > result.length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            result = newArray;
        }
        result[currentSize] = element;
        return result;
    }

    /**
     * Grows to 8 for sizes up to 4 and doubles otherwise: 3 gives 8, 10 gives 20.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] appendElement(T[] array, int currentSize, T element) {
        Object[] result = array;
        if (currentSize + 1 > array.length) {
            // Reflection keeps the runtime component type, so a String[] grows into a String[].
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, result, 0, currentSize);
        }
        result[currentSize] = element;
        return (T[]) result;
    }
}
