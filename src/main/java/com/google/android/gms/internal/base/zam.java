/*
 * Subclass of SizedCache whose only behaviour is passing 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import com.solvatec.ads.SizedCache;

public final class zam extends SizedCache {
    public zam() {
        super(10);
    }
}
