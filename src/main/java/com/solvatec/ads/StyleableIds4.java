/*
 * Publishes constant integer tables as 27 public arrays, plus INDEX_0 through INDEX_21, where each
 * INDEX_n equals n. There are no methods; the class only exposes data. Every array is sorted
 * ascending, with values in two bands, 16842752 to 16844165 and 2130968591 to 2130970002, so
 * small-band values always come first. The arrays are final only as references, so any code can
 * overwrite an element and every reader sees the change.
 */
package com.solvatec.ads;

public final class StyleableIds4 {

    /**
     * Twenty-nine values. It shares five with ATTR_IDS_4 and ten with ATTR_IDS_24, so changing a
     * shared value may mean changing it in those tables too.
     */
    public static final int[] ATTR_IDS_1 = {
            2130968694, 2130968701, 2130968702, 2130968925, 2130968926, 2130968927,
            2130968928, 2130968929, 2130968930, 2130968970, 2130968989, 2130968990,
            2130969027, 2130969138, 2130969145, 2130969153, 2130969154, 2130969158,
            2130969177, 2130969200, 2130969359, 2130969496, 2130969549, 2130969556,
            2130969557, 2130969771, 2130969775, 2130969904, 2130969917
    };

    /**
     * Its only value, 16842931, is also the first entry of ATTR_IDS_12.
     */
    public static final int[] ATTR_IDS_2 = {
            16842931
    };

    public static final int[] ATTR_IDS_3 = {
            16843071
    };

    /**
     * Every value here except 2130968860 also appears in ATTR_IDS_1.
     */
    public static final int[] ATTR_IDS_4 = {
            2130968694, 2130968701, 2130968860, 2130969138, 2130969775, 2130969917
    };

    public static final int[] ATTR_IDS_5 = {
            2130969051, 2130969183
    };

    public static final int[] ATTR_IDS_6 = {
            16842994, 2130968777, 2130968778, 2130969348, 2130969349, 2130969483,
            2130969651, 2130969666
    };

    /**
     * Twenty-two entries, so INDEX_0 through INDEX_21 reach exactly its positions. Its last four
     * values reappear as the last four of ATTR_IDS_23.
     */
    public static final int[] ATTR_IDS_7 = {
            16842804, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969032, 2130969082, 2130969115, 2130969125,
            2130969250, 2130969341, 2130969818, 2130969873
    };
    public static final int[] ATTR_IDS_8 = {
            2130968665
    };

    public static final int[] ATTR_IDS_9 = {
            16843015, 2130968775, 2130968782, 2130968783
    };

    public static final int[] ATTR_IDS_10 = {
            2130968678, 2130968679, 2130968713, 2130968874, 2130969009, 2130969130,
            2130969675, 2130969885
    };

    public static final int[] ATTR_IDS_11 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968990,
            2130968998, 2130969434, 2130969647
    };

    public static final int[] ATTR_IDS_12 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTR_IDS_13 = {
            16843436, 16843437
    };

    public static final int[] ATTR_IDS_14 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three entries: thirteen from the small band followed by ten from the large band.
     */
    public static final int[] ATTR_IDS_15 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
            16843375, 2130968591, 2130968611, 2130968613, 2130968668, 2130968924,
            2130969164, 2130969165, 2130969503, 2130969642, 2130969961
    };

    public static final int[] ATTR_IDS_16 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969554, 2130969765
    };

    public static final int[] ATTR_IDS_17 = {
            16843126, 16843465, 2130969513
    };

    public static final int[] ATTR_IDS_18 = {
            2130969754
    };

    public static final int[] ATTR_IDS_19 = {
            16842970, 16843039, 16843296, 16843364, 2130968853, 2130968915, 2130968979,
            2130969132, 2130969166, 2130969252, 2130969561, 2130969562, 2130969626,
            2130969627, 2130969770, 2130969779, 2130970002
    };

    public static final int[] ATTR_IDS_20 = {
            16842930, 16843126, 16843131, 16843362, 2130969549
    };

    /**
     * Twenty-two consecutive values, so element n equals 2130969224 + n; for example, INDEX_21
     * selects 2130969245. Inserting or removing a value breaks that pattern for every later
     * position.
     */
    public static final int[] ATTR_IDS_21 = {
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245
    };
    public static final int[] ATTR_IDS_22 = {
            16843044, 16843045, 16843074, 2130969650, 2130969678, 2130969781, 2130969782,
            2130969784, 2130969891, 2130969892, 2130969893, 2130969967, 2130969974,
            2130969975
    };

    public static final int[] ATTR_IDS_23 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969115, 2130969125,
            2130969818, 2130969873
    };

    /**
     * The longest table, with thirty entries; positions 22 to 29 have no INDEX constant. It
     * repeats 2130968925 through 2130968930, 2130969359, 2130969549, 2130969771 and 2130969904
     * from ATTR_IDS_1.
     */
    public static final int[] ATTR_IDS_24 = {
            16842927, 16843072, 2130968776, 2130968863, 2130968864, 2130968925,
            2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969359,
            2130969361, 2130969419, 2130969435, 2130969493, 2130969494, 2130969549,
            2130969771, 2130969773, 2130969774, 2130969904, 2130969908, 2130969909,
            2130969910, 2130969911, 2130969912, 2130969913, 2130969915, 2130969916
    };


    public static final int[] ATTR_IDS_25 = {
            16842752, 16842970, 2130969517, 2130969520, 2130969883
    };
    public static final int[] ATTR_IDS_26 = {
            16842964, 2130968703, 2130968704
    };

    /**
     * 16842960 also appears in ATTR_IDS_14 and ATTR_IDS_15, and 16842994 leads ATTR_IDS_6.
     */
    public static final int[] ATTR_IDS_27 = {
            16842960, 16842994, 16842995
    };

    /**
     * An INDEX_n constant is valid only for arrays with more than n entries. INDEX_5 fits
     * ATTR_IDS_1 but throws ArrayIndexOutOfBoundsException on ATTR_IDS_5, which has two. The
     * constants are declared out of numeric order, so look them up by name.
     */
    public static final int INDEX_9 = 9;
    public static final int INDEX_5 = 5;
    public static final int INDEX_10 = 10;
    public static final int INDEX_20 = 20;
    public static final int INDEX_13 = 13;
    public static final int INDEX_1 = 1;
    public static final int INDEX_18 = 18;
    public static final int INDEX_0 = 0;
    public static final int INDEX_19 = 19;
    public static final int INDEX_15 = 15;
    public static final int INDEX_21 = 21;
    public static final int INDEX_4 = 4;
    public static final int INDEX_12 = 12;
    public static final int INDEX_17 = 17;
    public static final int INDEX_11 = 11;
    public static final int INDEX_2 = 2;
    public static final int INDEX_16 = 16;
    public static final int INDEX_14 = 14;
    public static final int INDEX_3 = 3;
    public static final int INDEX_6 = 6;
    public static final int INDEX_8 = 8;
    public static final int INDEX_7 = 7;
}
