/*
 * Follows the library's client shape: build from newBuilder with a purchases listener, call
 * startConnection, then query, buy, acknowledge or consume. Each of these answers a listener later
 * rather than returning a value, except launchBillingFlow, which also returns its result.
 * startConnection sets the ready flag that isReady reports, and nothing clears it. Queries answer
 * OK with empty lists, while acknowledge and consume answer ITEM_NOT_OWNED.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing client as the app names it. No Play Store is reachable from this build, so the
 * client connects, finds no product details and no purchases, and a purchase flow ends unbought
 * with BILLING_UNAVAILABLE. Every answer is posted to the main thread, as the library does.
 */
public class BillingClientBuilder implements BillingService {
    /** Play Billing response codes used here. */
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Posting through this handler runs every listener after the calling method returns, never
     * inside it, even when the caller is already on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by startConnection's posted task, so isReady stays false until that task has run.
     */
    public boolean ready;

    /** Protected only so that a test can set in a store that sells; the app builds this one. */
    protected BillingClientBuilder(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        // launchBillingFlow calls this listener, so it has to be set through the Builder before
        // build.
        this.purchasesUpdatedListener = listener;
    }

    @NonNull public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull BillingSetupListener listener) {
        mainHandler.post(() -> {
            ready = true;
            // The flag is set before the listener runs, so isReady already returns true inside
            // onBillingSetupFinished.
            listener.onBillingSetupFinished(result(OK));
        });
    }

    public void queryProductDetailsAsync(@NonNull ApiRequest request, @NonNull ProductDetailsResponseListener listener) {
        // The request is not read; each query answers OK with a fresh empty list, so callers see
        // no products rather than an error.
        mainHandler.post(() -> listener.onProductDetailsResponse(result(OK), new ArrayList<>()));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(OK), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        // The same result goes to the caller at once and to the purchases listener later, with a
        // null purchase list that listener has to handle.
        BillingResult billingResult = result(BILLING_UNAVAILABLE);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(billingResult, null));
        return billingResult;
    }

    public void acknowledgePurchase(@NonNull ConsumeParams params, @NonNull AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(ITEM_NOT_OWNED)));
    }

    public void consumeAsync(@NonNull PurchaseParams params, @NonNull ConsumeResponseListener listener) {
        // The token passed back is the one from params, so a caller can match the answer to its
        // consume request.
        mainHandler.post(() -> listener.onConsumeResponse(result(ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        public final Context context;
        public PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Kept for the library's builder shape; it changes nothing.
         */
        @NonNull public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A builder without setListener builds a client whose purchases listener is null.
         */
        @NonNull public BillingClientBuilder build() {
            return new BillingClientBuilder(context, listener);
        }
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
    }
}
