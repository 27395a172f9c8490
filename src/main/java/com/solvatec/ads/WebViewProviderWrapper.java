/*
 * Forwards WebView feature calls to a WebViewProviderBoundaryInterface across the androidx.webkit
 * support-library boundary. Each method passes its arguments straight to the stored provider.
 */
package com.solvatec.ads;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebMessageListenerAdapter;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderWrapper {
    public WebViewProviderBoundaryInterface provider;

    public WebViewProviderWrapper(@NonNull WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public void addWebMessageListener(@NonNull String jsObjectName,
                                      @NonNull String[] allowedOriginRules,
                                      @NonNull WebViewCompat.WebMessageListener listener) {
        // The androidx listener cannot cross the boundary directly, so it is wrapped in
        // WebMessageListenerAdapter and then turned into a reflection InvocationHandler that the
        // provider side can call.
        provider.addWebMessageListener(jsObjectName, allowedOriginRules,
                BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebMessageListenerAdapter(listener)));
    }

    public void setAudioMuted(boolean mute) {
        provider.setAudioMuted(mute);
    }

    public void removeWebMessageListener(@NonNull String jsObjectName) {
        provider.removeWebMessageListener(jsObjectName);
    }
}
