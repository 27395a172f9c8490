/*
 * ExtractorsFactory that always produces Matroska extractors, taken from the ExoPlayer Matroska
 * factory; the variant with a URI and response headers passes this factory to
 * ExtractorsFactoryUtil.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {
    /**
     * Shared instance, since the factory holds no state.
     */
    public static final MatroskaExtractorsFactory INSTANCE = new MatroskaExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryUtil.createExtractors((ExtractorsFactory) this, uri, (Map) responseHeaders);
    }
}
