/*
 * Holds two integer flag values, 1 and 0, and two attribute ids.
 */
package com.solvatec.ads;

public final class AttrIds {
    public static final int FLAG_ONE = 0x00000001;
    public static final int FLAG_ZERO = 0x00000000;
    public static final int[] ATTR_IDS = {2130969427, 2130969813};
}
