/*
 * Fixed ads error carrying code 10014 and reason AD_LOAD_FAIL_RETRY_AFTER, taking no arguments.
 */
package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ServerRetryError extends hy0 {
    public ServerRetryError(){
        super(10014, Sdk$SDKError.oo0o00.AD_LOAD_FAIL_RETRY_AFTER, "Ads: Server Retry Error active",
                null, null, null, 56, null);
    }

}
