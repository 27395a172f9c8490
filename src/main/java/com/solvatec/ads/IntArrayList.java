/*
 * Growable int buffer built on co. add appends one value at index size. oo00o00o hands back a copy
 * trimmed to exactly size elements. The constructor treats the given array as already full, then
 * asks for a capacity of at least 10.
 */
package com.solvatec.ads;

import java.util.Arrays;

public final class IntArrayList extends co<int[]> {
    public int[] buffer;

    public int size;

    public IntArrayList(int[] bufferWithData) {
        super();
        o00oo00o00oo0.o0o0oo0o0ooooo0(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Arrays smaller than 10 are replaced by a grown copy. From length 10 upward, buffer stays
        // the caller's own array, so add writes into it.
        oo0o00(10);
    }

    @Override
    public void oo0o00(int requiredCapacity) {
        int[] copy;
        if (buffer.length < requiredCapacity) {
            // The new length comes from du.oo0o00 applied to requiredCapacity and twice the
            // current length. The existing elements are copied over and the rest are zero.
            copy = Arrays.copyOf(buffer,
                    du.oo0o00(requiredCapacity, buffer.length * 2));
            o00oo00o00oo0.ooo00(copy, "copyOf(this, newSize)");
            buffer = copy;
        }
    }

    public final void add(int element) {
        // make room for one more element
        co.o0oo0000o0o0oo(this, 0, 1, null);
        int[] buffer = this.buffer;
        int i = oo00o0o0oooo();
        // size grows before the write, and the element goes at the old size. For example, with
        // size 3 the value is stored at index 3 and size becomes 4.
        size = i + 1;
        buffer[i] = element;
    }

    @Override
    public int[] oo00o00o() {
        // Only the first size entries are copied. The result's length equals size, and later adds
        // do not change it.
        int[] copy = Arrays.copyOf(buffer, oo00o0o0oooo());
        o00oo00o00oo0.ooo00(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public int oo00o0o0oooo() {
        return size;
    }
}
