/*
 * Reports the result of a billing connection attempt and, separately, a later loss of that
 * connection.
 */
package com.solvatec.ads;

import com.android.billingclient.api.BillingResult;

/**
 * Connection state of BillingClientBuilder.
 */
public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
