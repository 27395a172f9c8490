// Stand-in for the Meta Audience Network SDK (not served by any registry): only the members this app calls.
package com.facebook.ads;

/** A banner size in dp; width -1 fills the parent. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
