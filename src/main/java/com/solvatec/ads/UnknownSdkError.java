/*
 * Error type fixed to code 10048 and UNKNOWN_ERROR, carrying only a caller-supplied message.
 */
package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class UnknownSdkError extends AdError2 {
    private static String checkErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        return message;
    }

    public UnknownSdkError(String errorMessage) {
        // The message goes through checkErrorMessage inside the argument list, because Java allows
        // no statement before super(...).
        super(
            Integer.valueOf(10048),
            Sdk$SDKError.oo0o00.UNKNOWN_ERROR,
            checkErrorMessage(errorMessage),
            null,
            null,
            null,
            56,
            null
        );
    }
}
