/*
 * Collects booleans into a growable array and returns a copy trimmed to the filled length; the
 * constructor treats the whole passed array as filled, so appends follow its elements.
 */
package com.solvatec.ads;

import java.util.Arrays;

public final class BooleanArrayBuilder extends PrimitiveArrayBuilder<boolean[]> {

    public boolean[] buffer;
    public int size;

    public BooleanArrayBuilder(boolean[] bufferWithData) {
        super();

        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Reserves room for ten, giving an empty starting array a usable buffer.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        boolean[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Grows to the larger of the requested capacity and double the length; length 10
            // needing 11 becomes 20.
            boolean[] copy = Arrays.copyOf(buffer, IntMath.coerceAtLeast(requiredCapacity, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }

    public final void append(boolean value) {
        PrimitiveArrayBuilder.ensureCapacityDefault(this, 0, 1, null);

        boolean[] buffer = this.buffer;
        int position = getSize();
        size = position + 1;
        buffer[position] = value;
    }

    @Override
    public boolean[] toArray() {
        boolean[] copy = Arrays.copyOf(this.buffer, getSize());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public int getSize() {
        return size;
    }
}
