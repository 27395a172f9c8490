/*
 * Shared stateless factory implementing the t8 interface, with two overloads of a.
 */
package com.solvatec.ads;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.impl.t8 {

    public static final ExtractorFactory INSTANCE = new ExtractorFactory();

    @Override
    public com.applovin.impl.p8[] a(Uri uri, Map map) {
        // Passes itself along with the uri and map to ExtractorFactoryHelper.createExtractors and
        // returns that array.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final com.applovin.impl.p8[] a() {
        return com.applovin.impl.qf.oo00o00o();
    }
}
