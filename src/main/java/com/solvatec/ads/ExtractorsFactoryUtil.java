package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The extractor factories' shared paths: the default list of every format, and the URI overload,
 * which (as ExtractorsFactory's default does) ignores the URI and headers.
 */
public final class ExtractorsFactoryUtil {
    private ExtractorsFactoryUtil() {
    }

    public static Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] defaultCreateExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
