/*
 * Holds three button resource ids as public static final int constants.
 */
package com.solvatec.ads;

public final class ButtonResourceIds {
    public static final int primaryButtonId = 2131361801;
    public static final int secondaryButtonId = 2131361799;
    public static final int cancelButtonId = 2131361800;
}
