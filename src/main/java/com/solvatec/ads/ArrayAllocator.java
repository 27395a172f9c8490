package com.solvatec.ads;

/**
 * What ArrayPool needs to know of one array type: its log tag, an array's length, how to make one
 * and the size of an element in bytes.
 */
public interface ArrayAllocator<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
