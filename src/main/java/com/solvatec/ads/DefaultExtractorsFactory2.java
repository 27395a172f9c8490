/*
 * Shared t8 implementation with no state. The Uri-and-map overload hands this factory, the Uri and
 * the map to ExtractorsFactoryDefaults.createExtractors, and the no-argument overload returns
 * whatever kg.oo00o00o yields.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.applovin.impl.kg;
import com.applovin.impl.p8;
import com.applovin.impl.t8;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements t8 {
    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    @Override
    public p8[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final p8[] a() {
        return kg.oo00o00o();
    }
}
