package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An AdError2 under the name some of the SDK's errors extend.
 */
public class hy0 extends AdError2 {
    public hy0(Integer code, Sdk$SDKError.oo0o00 reason, String errorMessage, String placementId,
            String creativeId, String eventId, int defaultsMask, DefaultConstructorMarker marker) {
        super(code, reason, errorMessage, placementId, creativeId, eventId, defaultsMask, marker);
    }
}
