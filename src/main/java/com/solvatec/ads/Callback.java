package com.solvatec.ads;

/**
 * The launch options of an activity result launcher (androidx.core.app.ActivityOptionsCompat).
 */
public class Callback extends androidx.core.app.ActivityOptionsCompat {
}
