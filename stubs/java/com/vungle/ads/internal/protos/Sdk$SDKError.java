// Stand-in for the Vungle SDK's protobuf class Sdk.SDKError (not served by any registry): only the
// members this app calls. The app imports it by its binary name Sdk$SDKError, which javac resolves
// only as a top-level class of that name, so it is one here.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKError {
    private Sdk$SDKError() {
    }

    /** The error reason (obfuscated enum name kept as the app spells it). */
    public enum oo0o00 {
        AD_HTML_FAILED_TO_LOAD,
        AD_LOAD_FAIL_RETRY_AFTER,
        API_REQUEST_ERROR,
        CURRENTLY_INITIALIZING,
        UNKNOWN_ERROR
    }
}
