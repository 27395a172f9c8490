// Stand-in for the Google Mobile Ads Meta mediation adapter (not served by any registry): only what this app uses (its class literal).
package com.google.ads.mediation.facebook;

public final class FacebookMediationAdapter {
}
