/*
 * Adapts the k1 callback surface to a BannerAdEventListener, forwarding each callback to the
 * wrapped listener. Callbacks typed on Object cast the ad to InMobiBanner first. Most callbacks
 * pass their arguments to Intrinsics.checkNotNullParameter before forwarding. onImraidLog differs:
 * it finds a logging class by reflection instead of calling the listener directly.
 */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.solvatec.ads.Intrinsics;

import java.lang.reflect.Method;
import java.util.Map;

public final class l1 extends k1 {

    /**
     * The listener that receives every forwarded callback; it is set once in the constructor.
     */
    public final BannerAdEventListener a;

    /**
     * The string passed with each checkNotNullParameter call is the name that check reports for
     * that argument.
     */
    public l1(BannerAdEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "adEventListener");
        this.a = listener;
    }

    @Override
    public void a(InMobiBanner ad, InMobiAdRequestStatus status) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(status, "status");
        // A fetch failure is forwarded as onAdFetchFailed with the same ad and status.
        this.a.onAdFetchFailed(ad, status);
    }

    @Override
    public void onRequestPayloadCreated(byte[] bArr) {
        // The payload bytes are forwarded as they are, with no null check.
        this.a.onRequestPayloadCreated(bArr);
    }

    @Override
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.a.onRequestPayloadCreationFailed(status);
    }

    @Override
    public void onAdClicked(Object o, Map params) {
        // The cast throws ClassCastException if the object is not an InMobiBanner, before any null
        // check runs. The same applies to the other Object-typed callbacks.
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(params, "params");
        this.a.onAdClicked(ad, params);
    }

    /**
     * The single-letter overrides map one to one: a(ad) to onAdDismissed, b(ad) to onAdDisplayed,
     * c(ad) to onUserLeftApplication.
     */
    @Override
    public void a(InMobiBanner ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.a.onAdDismissed(ad);
    }

    @Override
    public void b(InMobiBanner ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.a.onAdDisplayed(ad);
    }

    @Override
    public void onAdFetchSuccessful(Object o, AdMetaInfo info) {
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(info, "info");
        this.a.onAdFetchSuccessful(ad, info);
    }

    @Override
    public void onAdImpression(Object o) {
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.a.onAdImpression(ad);
    }

    @Override
    public void onAdLoadFailed(Object o, InMobiAdRequestStatus status) {
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullExpressionValue(k1.class.getSimpleName(), "BannerAdEventListener::class.java.simpleName");
        this.a.onAdLoadFailed(ad, status);
    }

    @Override
    public void onAdLoadSucceeded(Object o, AdMetaInfo info) {
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(info, "info");
        this.a.onAdLoadSucceeded(ad, info);
    }

    @Override
    public void onImraidLog(Object o, String data) {
        InMobiBanner ad = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // The class named "IMraidLog" is looked up on every call, and a fresh instance is
            // built through its no-argument constructor. The wrapped listener, the ad and the data
            // are passed to its imraidLog method. If any step fails (class or method not found, no
            // accessible constructor, or an exception inside imraidLog), the catch prints the
            // stack trace, so nothing reaches the caller.
            Class<?> cls = Class.forName("IMraidLog");
            Method declaredMethod = cls.getDeclaredMethod("imraidLog", BannerAdEventListener.class, InMobiBanner.class, String.class);
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "clazz.getDeclaredMethod(\u2026:class.java\n            )");
            declaredMethod.invoke(cls.newInstance(), this.a, ad, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(InMobiBanner ad, Map<Object, ? extends Object> rewards) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        // The rewards map is handed on through a raw Map cast; no copy is made here.
        this.a.onRewardsUnlocked(ad, (Map) rewards);
    }

    @Override
    public void c(InMobiBanner ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.a.onUserLeftApplication(ad);
    }
}
