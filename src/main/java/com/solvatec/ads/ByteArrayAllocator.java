/*
 * Gives the array pool its byte-array operations; since each element counts as one byte, an
 * array's size in bytes equals its length.
 */
package com.solvatec.ads;

/**
 * ArrayPool's allocator of byte arrays (1 byte an element).
 */
public final class ByteArrayAllocator implements ArrayAllocator<byte[]> {
    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSizeInBytes() {
        return 1;
    }
}
