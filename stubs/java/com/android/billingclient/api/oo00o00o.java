// Stand-in for the Google Play Billing library (not served by any registry): only the members this app calls.
// oo00o00o is an obfuscated billing type the app names only as a field, parameter and return type
// (in its own BillingPurchasesResult); nothing is called on it.
package com.android.billingclient.api;

public final class oo00o00o {
}
