/*
 * Gives three R.id identifiers from the ad library module local names RES_1 to RES_3.
 */
package com.solvatec.ads;

public final class ResourceIdsB {
    public static final int RES_1 = com.solvatec.ad.library.R.id.close_btn;
    public static final int RES_2 = com.solvatec.ad.library.R.id.ad_uc_web;
    public static final int RES_3 = com.solvatec.ad.library.R.id.btn_download;
}
