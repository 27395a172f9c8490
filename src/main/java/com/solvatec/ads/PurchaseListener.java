package com.solvatec.ads;

/**
 * Billing events. onReady follows a successful connection; onPurchaseResult reports each purchase
 * outcome, and returning true removes the listener.
 */
public interface PurchaseListener {
    void onReady();

    boolean onPurchaseResult(boolean success, int howtopay, boolean cancel, String orderId,
                             String purchaseToken, String packageName, int quantity, long purchaseTime);
}
