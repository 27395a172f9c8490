// Stand-in for the InMobi Ads SDK (not served by any registry): only the members this app calls.
package com.inmobi.ads;

/** Only a type in this app. */
public final class InMobiAdRequestStatus {
}
