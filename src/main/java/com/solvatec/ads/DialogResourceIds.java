/*
 * Holds fourteen resource ids, named for dialog, toast, banner, tooltip and message text, as
 * public static final int constants; as compile-time constants their values are inlined into
 * callers, so changing one means recompiling those callers.
 */
package com.solvatec.ads;

public final class DialogResourceIds {
    public static final int dialogTitleRes = 2131886096;
    public static final int dialogMessageRes = 2131886091;
    public static final int dialogPositiveRes = 2131886097;
    public static final int dialogNegativeRes = 2131886088;
    public static final int toastShortRes = 2131886082;
    public static final int toastLongRes = 2131886092;
    public static final int bannerTextRes = 2131886089;
    public static final int bannerActionRes = 2131886087;
    public static final int tooltipRes = 2131886093;
    public static final int tooltipLabelRes = 2131886094;
    public static final int hintRes = 2131886090;
    public static final int errorRes = 2131886102;
    public static final int warningRes = 2131886095;
    public static final int infoRes = 2131886098;
}
