/*
 * Carries the token of one purchase. Each build() makes a new object holding the builder's current
 * token, which stays null if setPurchaseToken was never called.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

/**
 * Acknowledge request for a purchase, named by its token.
 */
public final class ConsumeParams {
    public String purchaseToken;

    /**
     * Private, so the only way to get one is through the builder.
     */
    private ConsumeParams() {
    }

    @NonNull public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String purchaseToken;

        @NonNull public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        @NonNull public ConsumeParams build() {
            ConsumeParams params = new ConsumeParams();
            params.purchaseToken = purchaseToken;
            return params;
        }
    }
}
