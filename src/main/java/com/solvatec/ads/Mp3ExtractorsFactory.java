/*
 * Extractor factory that yields only MP3 extraction. It offers one shared instance, and each call
 * delegates to the MP3 extractor's own factory.
 */
package com.solvatec.ads;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/** Factory for {@link Mp3Extractor} instances. */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  public static final Mp3ExtractorsFactory INSTANCE = new Mp3ExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    // Returns whatever Mp3Extractor.FACTORY creates, so each call gets the extractors that factory
    // builds for it.
    return Mp3Extractor.FACTORY.createExtractors();
  }
}
