/*
 * Preset ApiError with code 3 reporting that SDK initialisation is still in progress.
 */
package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class InitOngoingError extends ApiError {
    public InitOngoingError() {
        super(Integer.valueOf(3), Sdk$SDKError.oo0o00.CURRENTLY_INITIALIZING, "Config: Init Ongoing", null, null, null, 56, null);
    }
}
