/*
 * Immutable holder pairing an oo00o00o billing result with a purchase list that may be null; the
 * getters return the same references the constructor received.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import java.util.List;

public final class BillingPurchasesResult {
    @Nullable
    public final List purchases;
    public final com.android.billingclient.api.oo00o00o billingResult;

    public BillingPurchasesResult(com.android.billingclient.api.oo00o00o billingResult, @Nullable List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    public final com.android.billingclient.api.oo00o00o getBillingResult() {
        return this.billingResult;
    }

    @Nullable
    public final List getPurchases() {
        return this.purchases;
    }
}
