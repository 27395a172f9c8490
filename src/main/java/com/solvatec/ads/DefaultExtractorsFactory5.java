/*
 * Implements t8 with no fields and a shared instance; the no-argument a() returns o0.oo00o00o(),
 * and the Uri-and-map overload passes itself to ExtractorsFactoryDefaults.createExtractors.
 */
package com.solvatec.ads;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory5 implements com.applovin.impl.t8 {
    public static final DefaultExtractorsFactory5 instance = new DefaultExtractorsFactory5();

    @Override
    public final com.applovin.impl.p8[] a() {
        return com.applovin.impl.o0.oo00o00o();
    }

    @Override
    public com.applovin.impl.p8[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
