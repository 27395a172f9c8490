/*
 * Named int constants RES_1 to RES_15, each a fixed literal. The numbering does not follow the
 * order of the values; RES_2 is 2131165226, for example, and RES_1 is larger.
 */
package com.solvatec.ads;

/**
 * Final class with only static constants, read as plain ints.
 */
public final class ResourceIdsA {
    public static final int RES_1 = 2131165245;
    public static final int RES_2 = 2131165226;
    public static final int RES_3 = 2131166295;
    public static final int RES_4 = 2131165206;
    public static final int RES_5 = 2131166299;
    public static final int RES_6 = 2131165193;
    public static final int RES_7 = 2131165238;
    public static final int RES_8 = 2131165207;
    public static final int RES_9 = 2131165194;
    public static final int RES_10 = 2131165239;
    public static final int RES_11 = 2131165243;
    public static final int RES_12 = 2131165225;
    public static final int RES_13 = 2131166298;
    public static final int RES_14 = 2131165244;
    public static final int RES_15 = 2131166296;
}
