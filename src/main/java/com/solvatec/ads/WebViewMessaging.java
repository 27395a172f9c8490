/*
 * Thin static wrappers over WebViewCompat's add and remove calls for web-message listeners, with a
 * nested listener type so callers need not import WebViewCompat's; a listener is added and later
 * removed by the same jsObjectName.
 */
package com.solvatec.ads;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;

import java.util.Set;

/**
 * WebViewCompat's web-message listener calls under the name the OMID helpers use.
 */
public final class WebViewMessaging {
    /**
     * Static calls only; no instances.
     */
    private WebViewMessaging() {
    }

    public interface WebMessageListener extends WebViewCompat.WebMessageListener {
    }

    public static void addWebMessageListener(@NonNull WebView webView, @NonNull String jsObjectName,
            @NonNull Set<String> allowedOriginRules, @NonNull WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
    }

    public static void removeWebMessageListener(@NonNull WebView webView, @NonNull String jsObjectName) {
        WebViewCompat.removeWebMessageListener(webView, jsObjectName);
    }
}
