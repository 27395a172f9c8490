package com.solvatec.ads;

/**
 * Told whether a product details query left any details to purchase with.
 */
public interface ProductDetailsCallback {
    void onResult(boolean success);
}
