/*
 * Bundles the arguments of a purchase flow in plain public fields, filled through nested builders.
 * A caller builds one ProductDetailsParams per product and, if needed, a SubscriptionUpdateParams,
 * then hands both to BillingFlowParams.Builder. Every build() creates a new object through a
 * private constructor and copies the builder's fields into it, so one builder can produce several
 * objects. No builder checks its input: anything never set stays null, or 0 for replacementMode.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Purchase flow request: the product (with its offer token for a subscription) and, for a plan
 * change, the purchase it replaces.
 */
public final class BillingFlowParams {
    /**
     * The list is stored by reference, so changes a caller makes to it later show here too.
     */
    public List<ProductDetailsParams> productDetailsParamsList;
    /**
     * Null unless the builder was given update parameters; a plain purchase leaves it unset.
     */
    public SubscriptionUpdateParams subscriptionUpdateParams;

    /**
     * Private, so instances come only from Builder.build().
     */
    private BillingFlowParams() {
    }

    @NonNull public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public List<ProductDetailsParams> productDetailsParamsList;
        public SubscriptionUpdateParams subscriptionUpdateParams;

        @NonNull public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) {
            this.productDetailsParamsList = list;
            return this;
        }

        @NonNull public Builder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        /**
         * Takes a snapshot of the builder's two fields, so setting them again afterwards does not
         * affect params already built.
         */
        @NonNull public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.productDetailsParamsList = productDetailsParamsList;
            params.subscriptionUpdateParams = subscriptionUpdateParams;
            return params;
        }
    }

    public static final class ProductDetailsParams {
        public ProductDetails productDetails;
        /**
         * Stays null unless setOfferToken is called, and nothing here ties it to the offers of
         * productDetails.
         */
        public String offerToken;

        private ProductDetailsParams() {
        }

        @NonNull public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            @NonNull public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            @NonNull public Builder setOfferToken(@NonNull String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            @NonNull public ProductDetailsParams build() {
                ProductDetailsParams params = new ProductDetailsParams();
                params.productDetails = productDetails;
                params.offerToken = offerToken;
                return params;
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        /**
         * Passed through as given; a builder that never calls setReplacementMode leaves 0.
         */
        public int replacementMode;

        private SubscriptionUpdateParams() {
        }

        @NonNull public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public String oldPurchaseToken;
            public int replacementMode;

            @NonNull public Builder setOldPurchaseToken(@NonNull String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            @NonNull public Builder setReplacementMode(int replacementMode) {
                this.replacementMode = replacementMode;
                return this;
            }

            @NonNull public SubscriptionUpdateParams build() {
                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.oldPurchaseToken = oldPurchaseToken;
                params.replacementMode = replacementMode;
                return params;
            }
        }
    }
}
