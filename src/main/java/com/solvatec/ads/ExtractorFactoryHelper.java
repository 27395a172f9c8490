package com.solvatec.ads;

import android.net.Uri;

import com.applovin.impl.p8;
import com.applovin.impl.t8;

import java.util.Map;

/**
 * The URI overload of the SDK's extractor factory: the URI and headers are ignored and the
 * factory's own extractors are made.
 */
public final class ExtractorFactoryHelper {
    private ExtractorFactoryHelper() {
    }

    public static p8[] createExtractors(t8 factory, Uri uri, Map responseHeaders) {
        return factory.a();
    }
}
