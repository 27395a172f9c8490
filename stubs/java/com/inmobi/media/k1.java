// Stand-in for the InMobi Ads SDK (not served by any registry): only the members this app calls.
// k1 is the SDK's obfuscated banner event listener that the app's own l1 extends; its members are
// the ones l1 overrides.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class k1 {
    public abstract void a(InMobiBanner ad, InMobiAdRequestStatus status);

    public abstract void a(InMobiBanner ad);

    public abstract void b(InMobiBanner ad);

    public abstract void c(InMobiBanner ad);

    public abstract void a(InMobiBanner ad, Map<Object, ? extends Object> rewards);

    public abstract void onRequestPayloadCreated(byte[] payload);

    public abstract void onRequestPayloadCreationFailed(InMobiAdRequestStatus status);

    public abstract void onAdClicked(Object ad, Map params);

    public abstract void onAdFetchSuccessful(Object ad, AdMetaInfo info);

    public abstract void onAdImpression(Object ad);

    public abstract void onAdLoadFailed(Object ad, InMobiAdRequestStatus status);

    public abstract void onAdLoadSucceeded(Object ad, AdMetaInfo info);

    public abstract void onImraidLog(Object ad, String data);
}
