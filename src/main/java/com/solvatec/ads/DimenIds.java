/*
 * Holds two int ids set in a static initializer, so not compile-time constants.
 */
package com.solvatec.ads;

public final class DimenIds {
    public static final int dimenLarge;
    public static final int dimenSmall;

    static {
        dimenSmall = 2131165310;
        dimenLarge = 2131165311;
    }
}
