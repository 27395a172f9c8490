package com.solvatec.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/**
 * The error of no webview available when playing ads.
 */
public final class AdNoWebViewError extends AdError2 {

  /**
   * Every instance carries the same code, reason and message. The other arguments are passed as
   * null.
   */
  public AdNoWebViewError() {
    super(Integer.valueOf(10010), Sdk$SDKError.oo0o00.AD_HTML_FAILED_TO_LOAD, "No WebView when playing ads.", null, null, null, 56,
        null);
  }
}
