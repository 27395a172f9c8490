/*
 * Error with fixed code 10033, the API_REQUEST_ERROR reason and the message "Config: Network
 * Unreachable".
 */
package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class NetworkUnreachableError extends AdError2 {
    public NetworkUnreachableError() {
        super(10033, Sdk$SDKError.oo0o00.API_REQUEST_ERROR, "Config: Network Unreachable", null, null, null, 56, null);
    }
}
