package com.solvatec.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

/**
 * Static pass-throughs to the builder's build and withBid that add no state or checks.
 */
public final class InterstitialAdLoader {
  @Benchmark(
      warnAtMillis = 1,
      failAtMillis = 5
  )
  public static Ad.LoadAdConfig buildLoadConfig(InterstitialAd.InterstitialAdLoadConfigBuilder builder) {
    return builder.build();
  }

  public static Ad.LoadConfigBuilder withBid(InterstitialAd.InterstitialAdLoadConfigBuilder builder, String bid) {
    return builder.withBid(bid);
  }

}
