/*
 * Supplies extractors for transport-stream media through one shared INSTANCE, delegating to
 * TsExtractor's own factory.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsFactory implements ExtractorsFactory {

    public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // Returns exactly the extractors that TsExtractor.FACTORY creates.
        return TsExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory along so that the URI-aware path ends up using it.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

}
