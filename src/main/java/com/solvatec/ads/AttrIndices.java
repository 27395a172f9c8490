/*
 * Holds one int array, ATTRS, of 18 fixed literals plus named positions INDEX_0 to INDEX_17, where
 * each INDEX_n equals n. Reading ATTRS[INDEX_n] picks the nth literal, so the indices stay valid
 * only while the array keeps this order and length.
 */
package com.solvatec.ads;

public final class AttrIndices {
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_10 = 10;
    public static final int INDEX_11 = 11;
    public static final int INDEX_12 = 12;
    public static final int INDEX_13 = 13;
    public static final int INDEX_14 = 14;
    public static final int INDEX_15 = 15;
    public static final int INDEX_16 = 16;
    public static final int INDEX_17 = 17;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    public static final int INDEX_7 = 7;
    public static final int INDEX_8 = 8;
    public static final int INDEX_9 = 9;
    /**
     * The literals are stored in ascending order; INDEX_9, for example, selects 2130969728.
     */
    public static final int[] ATTRS = {2130969685, 2130969686, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694,
            2130969695, 2130969715, 2130969728, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
            2130969740, 2130969741, 2130969744};
}
