package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An ad SDK error: a code, a reason and a message, with the placement, creative and event it
 * concerns. The constructor has the shape of Kotlin's default-argument constructor that the
 * subclasses call; the arguments they leave to their defaults (the bits of defaultsMask) are null.
 */
public class AdError2 extends Exception {
    public final Integer code;
    public final Sdk$SDKError.oo0o00 reason;
    public final String errorMessage;
    public final String placementId;
    public final String creativeId;
    public final String eventId;

    public AdError2(Integer code, Sdk$SDKError.oo0o00 reason, String errorMessage, String placementId,
            String creativeId, String eventId, int defaultsMask, DefaultConstructorMarker marker) {
        super(errorMessage);
        this.code = code;
        this.reason = reason;
        this.errorMessage = errorMessage;
        this.placementId = placementId;
        this.creativeId = creativeId;
        this.eventId = eventId;
    }
}
