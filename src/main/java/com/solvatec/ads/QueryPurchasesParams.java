/*
 * Carries the product type of a purchases query, which is set only through the Builder. newBuilder
 * starts an empty builder, setProductType records the type and returns the builder for chaining,
 * and build copies the type into a new instance.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

/**
 * Purchase query for one product type ("subs" or "inapp").
 */
public final class QueryPurchasesParams {
    public String productType;

    private QueryPurchasesParams() {
    }

    @NonNull public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String productType;

        @NonNull public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Each call makes a fresh instance. A builder that never had setProductType called yields
         * a null productType.
         */
        @NonNull public QueryPurchasesParams build() {
            QueryPurchasesParams params = new QueryPurchasesParams();
            params.productType = productType;
            return params;
        }
    }
}
