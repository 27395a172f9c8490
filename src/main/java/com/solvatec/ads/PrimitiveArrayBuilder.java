package com.solvatec.ads;

/**
 * A growable buffer that builds a primitive array of type A.
 */
public abstract class PrimitiveArrayBuilder<A> {
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract A toArray();

    public abstract int getSize();

    /** ensureCapacity with its default argument: room for one more element. */
    public static void ensureCapacityDefault(PrimitiveArrayBuilder<?> builder, int requiredCapacity, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        if ((mask & 1) != 0) {
            requiredCapacity = builder.getSize() + 1;
        }
        builder.ensureCapacity(requiredCapacity);
    }
}
