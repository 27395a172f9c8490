/*
 * A stateless ExtractorsFactory whose two overloads both defer to ExtractorsFactoryUtil. The plain
 * overload calls it directly, and the URI-aware one passes this factory along with the URI and
 * response headers.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory4 implements ExtractorsFactory {
    public DefaultExtractorsFactory4() {
    }

    /**
     * A shared instance can serve every caller, since the class has no fields.
     */
    public static final DefaultExtractorsFactory4 INSTANCE = new DefaultExtractorsFactory4();

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsFactoryUtil.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsFactoryUtil.createExtractors(this, uri, responseHeaders);
    }
}
