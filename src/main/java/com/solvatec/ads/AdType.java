/*
 * Lists three ad formats; allTypes returns a fresh array each call.
 */
package com.solvatec.ads;

public enum AdType {
    INTERSTITIAL,
    REWARDED,
    BANNER;

    public static AdType[] allTypes() {
        return new AdType[]{INTERSTITIAL, REWARDED, BANNER};
    }
}
