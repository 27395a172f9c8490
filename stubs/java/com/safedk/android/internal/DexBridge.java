// Stand-in for the SafeDK instrumentation runtime (not served by any registry): only the hooks this app calls.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context application) {
    }
}
