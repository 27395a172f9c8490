// Stand-in for the Google Play Billing library (not served by any registry): only the members this app calls.
package com.android.billingclient.api;

/** A billing response; codes are Play Billing's (0 OK, 1 USER_CANCELED, ...). */
public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** How a billing client (the app's own, here) makes a result. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
