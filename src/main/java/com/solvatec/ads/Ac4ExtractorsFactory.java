/*
 * An ExtractorsFactory whose no-argument overload returns only what ExoPlayer's
 * Ac4Extractor.FACTORY creates. The URI-aware overload hands this factory, the URI and the
 * response headers to ExtractorsFactoryUtil.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

import java.util.List;
import java.util.Map;

public final class Ac4ExtractorsFactory implements ExtractorsFactory {

  /** Creates a new extractors factory. */
  public Ac4ExtractorsFactory() {}

  /**
   * A shared instance is enough, because the class keeps no state.
   */
  public static final Ac4ExtractorsFactory INSTANCE = new Ac4ExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return Ac4Extractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return ExtractorsFactoryUtil.createExtractors(this, uri, responseHeaders);
  }
}
