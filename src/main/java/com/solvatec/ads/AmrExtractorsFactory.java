/*
 * Supplies ExoPlayer with AMR extractors only, returning the AMR factory's own array through one
 * shared INSTANCE. The overload that takes a URI and headers hands this factory to
 * ExtractorsFactoryDefaults rather than using those arguments itself.
 */
package com.solvatec.ads;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

public final class AmrExtractorsFactory implements ExtractorsFactory{

  public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return AmrExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
