/*
 * Holds one static helper that builds an interstitial's show config from its builder; @Benchmark
 * carries 1 ms warn and 5 ms fail thresholds.
 */
package com.solvatec.ads;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class InterstitialAdConfigs {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static FullScreenAd.ShowAdConfig buildShowConfig(InterstitialAd.InterstitialAdShowConfigBuilder configBuilder){
        return configBuilder.build();

    }
}
