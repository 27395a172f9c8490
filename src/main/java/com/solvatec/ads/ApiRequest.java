/*
 * Builds a product query in two levels: Product.Builder makes each product from an id and a type,
 * and ApiRequest.Builder wraps a list of them. BillingClientBuilder.queryProductDetailsAsync takes
 * the finished request.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Product details query: the products to look up, each with its id and type ("subs" or "inapp").
 */
public final class ApiRequest {
    public List<Product> productList;

    /**
     * Private, so a request can only come from newBuilder().build().
     */
    private ApiRequest() {
    }

    @NonNull public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public List<Product> productList;

        @NonNull public Builder setProductList(@NonNull List<Product> productList) {
            // Keeps the caller's list itself, not a copy, so later changes to that list show in
            // any request built from it.
            this.productList = productList;
            return this;
        }

        /**
         * Nothing is checked: a builder with no list yields a request whose productList is null,
         * and each build makes a new request sharing the same list.
         */
        @NonNull public ApiRequest build() {
            ApiRequest request = new ApiRequest();
            request.productList = productList;
            return request;
        }
    }

    public static final class Product {
        public String productId;
        public String productType;

        private Product() {
        }

        @NonNull public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public String productId;
            public String productType;

            @NonNull public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * An unset id or type stays null in the product, and nothing checks the type against
             * "subs" or "inapp".
             */
            @NonNull public Product build() {
                Product product = new Product();
                product.productId = productId;
                product.productType = productType;
                return product;
            }
        }
    }
}
