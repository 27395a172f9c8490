/*
 * Holds fixed int arrays and plain index constants as public static finals, with no logic or
 * state. The index constants are ordinary ints, and two pairs share a value, INDEX_0 with
 * INDEX_ZERO_ALT and INDEX_1_ALT with INDEX_1.
 */
package com.solvatec.ads;

public final class StyleableIds2 {
    public static final int[] ATTRS_A = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f04005b, 0x7f04029e };
    public static final int[] ATTRS_B = { 0x7f040287, 0x7f0404a0 };
    public static final int[] ATTRS_C = { 0x010100b3, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402dc, 0x7f0402e9, 0x7f0402ea };
    public static final int[] ATTRS_D = { 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222 };
    public static final int[] ATTRS_E = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04021a, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040581 };
    public static final int INDEX_0 = 0;
    /**
     * Same value as INDEX_0; either name yields 0.
     */
    public static final int INDEX_ZERO_ALT = 0;
    /**
     * Same value as INDEX_1; either name yields 1.
     */
    public static final int INDEX_1_ALT = 1;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    public static final int[] ATTRS_F = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static final int[] ATTRS_G = { 0x010101a5, 0x01010514 };
}
