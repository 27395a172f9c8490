package com.solvatec.ads;

import android.net.Uri;

import com.applovin.impl.p8;
import com.applovin.impl.t8;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The URI overload of an extractor factory, as ExtractorsFactory's default does it: the URI and
 * headers are ignored and the factory's own extractors are made.
 */
public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {
    }

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static p8[] createExtractors(t8 factory, Uri uri, Map responseHeaders) {
        return factory.a();
    }
}
