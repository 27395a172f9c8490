/*
 * Instance wrapper that forwards to WebViewMessaging. One overload removes the web message
 * listener registered on a WebView under a name.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.solvatec.ads.WebViewMessaging;

import java.util.Set;

public class i {
    public void a(@NonNull WebView webView, @NonNull String str) {
        WebViewMessaging.removeWebMessageListener(webView, str);
    }

    /**
     * Adds a listener under that name, passing the string set through unchanged.
     */
    public void a(@NonNull WebView webView, @NonNull String str, @NonNull Set<String> set, @NonNull WebViewMessaging.WebMessageListener webMessageListener) {
        WebViewMessaging.addWebMessageListener(webView, str, set, webMessageListener);
    }
}
