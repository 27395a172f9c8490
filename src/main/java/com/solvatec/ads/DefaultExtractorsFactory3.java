/*
 * An ExtractorsFactory that offers only FLAC extraction, shared through INSTANCE.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements ExtractorsFactory{

  public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();
  @Override
  public Extractor[] createExtractors() {
    // The extractor array comes straight from FlacExtractor's FACTORY.
    return FlacExtractor.FACTORY.createExtractors();
  }
  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The overload taking a Uri and header map passes this factory itself, not a fresh one, to
    // ExtractorsFactoryUtil.defaultCreateExtractors.
    return ExtractorsFactoryUtil.defaultCreateExtractors(this, uri, map);
  }

}
