/*
 * Supplies ExoPlayer extractors for FLV through one shared INSTANCE. The no-argument call
 * delegates to FlvExtractor.FACTORY, and the Uri variant hands itself, the uri and the response
 * headers to ExtractorsFactoryDefaults.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.Map;

/**
 * Factory for {@link FlvExtractor} instances.
 */
public final class FlvExtractorsFactory implements ExtractorsFactory {

  public static final FlvExtractorsFactory INSTANCE = new FlvExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return FlvExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }
}
