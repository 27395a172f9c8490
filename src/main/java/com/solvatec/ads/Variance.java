package com.solvatec.ads;

/** Kotlin 泛型的协变与逆变 */
public enum Variance {
    /**
     * The type parameter is invariant in the respective parameter
     * : `<T>`
     */
    INVARIANT,

    /**
     * The type parameter is contravariant in the respective parameter
     * : `<in T>`
     */
    IN,

    /**
     * The type parameter is covariant in the respective parameter
     * : `<out T>`
     */
    OUT;

    /**
     * Builds a new array on each call in declaration order, so changes by a caller do not affect
     * later calls.
     */
    public static final Variance[] valuesArray() {
        Variance[] values = new Variance[]{INVARIANT, IN, OUT};
        return values;
    }

}
