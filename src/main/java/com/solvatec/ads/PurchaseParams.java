/*
 * Carries a purchase token built through Builder. newBuilder returns an empty builder,
 * setPurchaseToken records the token, and build rejects a missing token before copying it into a
 * fresh PurchaseParams through the static setter. The private constructor keeps instance creation
 * inside this class.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

public final class PurchaseParams {
    public static final class Builder {
        public String purchaseToken;

        @NonNull public PurchaseParams build() {
            // Only null is rejected here; an empty string passes.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            PurchaseParams purchaseParams = new PurchaseParams();
            PurchaseParams.setPurchaseToken(purchaseParams, purchaseToken);
            return purchaseParams;
        }

        /**
         * <p>Sets the purchase token.
         *
         * @param purchaseToken A string that identifies the purchase.
         *
         * @return object of Builder.
         */
        @NonNull public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }

    public String purchaseToken;

    private PurchaseParams() {
    }

    /**
     * Static setter that build uses to reach the new instance.
     */
    public static void setPurchaseToken(PurchaseParams params, String token) {
        params.purchaseToken = token;
    }

    @NonNull public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the string that identifies the purchase.
     */
    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
