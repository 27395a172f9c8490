// Stand-in for the Vungle SDK's protobuf class Sdk.SDKError (not served by any registry): the app's
// SdkErrorsOrBuilder names only the type. The app imports it by its binary name Sdk$SDKError, which
// javac resolves only as a top-level class of that name, so it is one here.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKError {
    private Sdk$SDKError() {
    }
}
