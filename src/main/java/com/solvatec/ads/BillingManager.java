/*
 * Connects to the billing service, loads product details for the items in the user session, starts
 * purchase flows and settles purchases, reporting each outcome to registered listeners.
 * Construction begins the connection. A successful setup loads both detail lists, calls onReady on
 * each listener, then queries purchases the user already owns. Purchases from a flow and from that
 * query both pass through handlePurchase, which acknowledges, or consumePurchase, which consumes;
 * each ends in notifyListeners keyed by the item's count value. The detail lists and purchaseMap
 * are filled by async callbacks, so purchase and price calls load details on demand while the
 * lists are still empty.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public Context context;
    public BillingClientBuilder billingClient;

    /**
     * One-time product details from the last successful in-app query; null until one succeeds, and
     * a failed query keeps the previous list.
     */
    public List<ProductDetails> inappDetails;
    /**
     * Subscription product details from the last successful subs query, kept on a failed query
     * just as the in-app list is.
     */
    public List<ProductDetails> subsDetails;

    /**
     * Maps an item's count to its latest acknowledged purchase; a newer purchase of the same count
     * replaces the old entry, and consumed purchases are never stored here.
     */
    public Map<Integer, Purchase> purchaseMap = new HashMap<>();

    /**
     * Holds the object created by the first getInstance call.
     */
    public static BillingManager instance;

    /**
     * Replaced in the constructor by the session's products and may become null, which several
     * methods check before using it; getKind 0 marks a subscription, any other kind is queried as
     * in-app.
     */
    public List<ItemInfo> products = new ArrayList<>();

    /**
     * Receives readiness and purchase results in insertion order; a listener returning true from
     * onPurchaseResult is dropped after that call.
     */
    public List<PurchaseListener> listeners = new ArrayList<>();

    public BillingManager(Context context, PurchaseListener listener) {
        this.context = context;
        listeners.add(listener);
        products = AdEventTracker.getUserSession().getProducts();
        // Every purchase update from the client is routed to onPurchasesUpdated.
        billingClient =  BillingClientBuilder.newBuilder(context).setListener((billingResult, list) -> onPurchasesUpdated(billingResult, list)).enablePendingPurchases().build();
        // Setup completes asynchronously, so the detail lists are still empty when the constructor
        // returns.
        startConnection();
    }

    /**
     * Only the first call's context and listener are used; later calls return the same object and
     * do not register their listener, which needs addListener.
     */
    public static BillingManager getInstance(Context context, PurchaseListener listener) {
        if (instance == null)
            instance = new BillingManager(context, listener);
        return instance;
    }

    public final void startConnection() {
        billingClient.startConnection(new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Response code 0 is the billing library's OK code.
                if (billingResult.getResponseCode() == 0) {
                    Log.e("jsdk", "===paystartsuccess1");
                    // Null callbacks mean these loads only fill the detail fields.
                    loadInappDetails(null);
                    loadSubsDetails(null);
                    Log.e("jsdk", "===paystartsuccess2");
                    // onReady fires before either detail query has answered, so getPrice may still
                    // return an empty string right after it.
                    for (PurchaseListener listener : listeners)
                        listener.onReady();
                    if (products == null)
                        return;
                    // Restores purchases the user already owns, for example after a reinstall.
                    queryAllPurchases();
                } else {
                    // Setup failure is only logged; no listener hears about it, and the next
                    // findProduct, findProductBySku or queryAllPurchases call retries the
                    // connection.
                    Log.e("jsdk", "===paystart" + billingResult.getResponseCode());
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here; reconnection happens lazily where isReady is checked.
                Log.e("jsdk", "===paydiscon");
            }
        });
    }

    /**
     * Requests details for every kind-0 item as "subs"; when no item has kind 0 it returns without
     * calling the callback, so a caller waiting on it gets no result.
     */
    public final void loadSubsDetails(ProductDetailsCallback callback) {
        List<ApiRequest.Product> productList = new ArrayList<>();
        for (ItemInfo itemInfo : products) {
            if (itemInfo.getKind() == 0) {
                productList.add(ApiRequest.Product.newBuilder().setProductId(itemInfo.getMediaId()).
                        setProductType("subs").build());
            }
        }
        if (productList.size() == 0)
            return;
        ApiRequest request = ApiRequest.newBuilder().setProductList(productList).build();


        // The answer arrives later in onSubsDetailsResponse.
        billingClient.queryProductDetailsAsync(request, (billingResult, list) -> onSubsDetailsResponse(callback, billingResult, list));
        productList.clear();
    }

    /**
     * Counterpart for every item whose kind is not 0, queried as "inapp".
     */
    public final void loadInappDetails(ProductDetailsCallback callback) {
        List<ApiRequest.Product> productList = new ArrayList<>();
        for (ItemInfo itemInfo : products) {
            if (itemInfo.getKind() != 0) {
                productList.add(ApiRequest.Product.newBuilder().setProductId(itemInfo.getMediaId()).
                        setProductType("inapp").build());
            }
        }
        if (productList.size() == 0)
            return;
        ApiRequest request = ApiRequest.newBuilder().setProductList(productList).build();

        billingClient.queryProductDetailsAsync(request, (billingResult, list) -> onInappDetailsResponse(callback, billingResult, list));
        productList.clear();
    }

    /**
     * Success for the callback means the stored list is non-empty, so after an earlier successful
     * load a failed refresh still reports true.
     */
    private void onSubsDetailsResponse(ProductDetailsCallback callback, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            subsDetails = productDetailsList;
        }
        if (callback != null)
            callback.onResult(subsDetails != null&&subsDetails.size() > 0);
    }

    private void onInappDetailsResponse(ProductDetailsCallback callback, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            inappDetails = productDetailsList;
        }
        if (callback != null)
            callback.onResult(inappDetails != null && inappDetails.size() > 0);
    }

    /**
     * howtopay is matched against each item's count. An unknown item, or a client that is not
     * ready, is reported as a failure with the same howtopay. Missing details are loaded first and
     * the flow continues in a callback.
     */
    public void startPurchase(Activity activity, int howtopay) {
        ItemInfo itemInfo = findProduct(howtopay);
        if (itemInfo == null) {
            notifyListeners(false, howtopay, false, null, null, null, 0, 0);
            return;
        }
        if (itemInfo.getKind() == 0) {
            if (subsDetails == null || subsDetails.size() == 0) {
                loadSubsDetails(success -> onSubsPurchaseReady(activity, itemInfo, success));
                return;
            }
        } else if (inappDetails == null || inappDetails.size() == 0) {
            // The in-app path continues in onSubsReadyForPurchase, which behaves the same as
            // onSubsPurchaseReady.
            loadInappDetails(success -> onSubsReadyForPurchase(activity, itemInfo, success));
            return;
        }
        // Replacement mode 5 has no effect here, because launchBillingFlow only uses it when
        // oldSku is non-empty.
        launchBillingFlow(activity, itemInfo, null, 5);
    }

    /**
     * Failure is reported with the item's count, the same key startPurchase received as howtopay.
     */
    private void onSubsPurchaseReady(Activity activity, ItemInfo itemInfo, boolean success) {
        if (success)
            launchBillingFlow(activity, itemInfo, null, 5);
        else
            notifyListeners(false, itemInfo.getCount(), false, null, null, null, 0, 0);
    }


    private void onSubsReadyForPurchase(Activity activity, ItemInfo itemInfo, boolean success) {
        if (success)
            launchBillingFlow(activity, itemInfo, null, 5);
        else
            notifyListeners(false, itemInfo.getCount(), false, null, null, null, 0, 0);
    }

    /**
     * Returns the store's formatted price string, or an empty string when the item is unknown, no
     * details match, or details are not loaded yet. In that last case a background load starts, so
     * a later call can succeed.
     */
    public String getPrice(int howtopay) {
        ItemInfo itemInfo = findProduct(howtopay);
        if (itemInfo == null)
            return "";
        if (itemInfo.getKind() == 0) {
            if (subsDetails == null || subsDetails.size() == 0) {
                loadSubsDetails(null);
                return "";
            }
            for (ProductDetails specificDetails : subsDetails) {
                if (TextUtils.equals(specificDetails.getProductId(), itemInfo.getMediaId())) {
                    // A subscription's price is taken from its first offer's first pricing phase.
                    return specificDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                }
            }
        } else {
            if (inappDetails == null || inappDetails.size() == 0) {
                loadInappDetails(null);
                return "";
            }
            for (ProductDetails specificDetails : inappDetails) {
                if (TextUtils.equals(specificDetails.getProductId(), itemInfo.getMediaId())) {
                    return specificDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                }
            }
        }
        return "";
    }

    /**
     * Like startPurchase, but oldSku is passed as the old purchase token and prorationMode as the
     * replacement mode, so an existing subscription can be replaced.
     */
    public void startPurchaseWithExtra(Activity activity, int howtopay, String oldSku, int prorationMode) {
        ItemInfo itemInfo = findProduct(howtopay);
        if (itemInfo == null) {
            notifyListeners(false, howtopay, false, null, null, null, 0, 0);
            return;
        }
        if (itemInfo.getKind() == 0) {
            if (subsDetails == null || subsDetails.size() == 0) {
                // The subscription path continues in onInappReadyForPurchase and the in-app path
                // in onInappPurchaseReady; the two behave the same.
                loadSubsDetails(success -> onInappReadyForPurchase(activity, itemInfo, oldSku, prorationMode, success));
                return;
            }
        } else if (inappDetails == null || inappDetails.size() == 0) {
            loadInappDetails(success -> onInappPurchaseReady(activity, itemInfo, oldSku, prorationMode, success));
            return;
        }
        launchBillingFlow(activity, itemInfo, oldSku, prorationMode);
    }

    private void onInappPurchaseReady(Activity activity, ItemInfo itemInfo, String oldSku, int prorationMode, boolean success) {
        if (success)
            launchBillingFlow(activity, itemInfo, oldSku, prorationMode);
        else
            notifyListeners(false, itemInfo.getCount(), false, null, null, null, 0, 0);
    }


    private void onInappReadyForPurchase(Activity activity, ItemInfo itemInfo, String oldSku, int prorationMode, boolean success) {
        if (success)
            launchBillingFlow(activity, itemInfo, oldSku, prorationMode);
        else
            notifyListeners(false, itemInfo.getCount(), false, null, null, null, 0, 0);
    }

    /**
     * Expects the detail list for the item's kind to be non-null, which its callers ensure by
     * checking or loading it first. The first entry whose product ID equals the item's media ID is
     * launched; with no match, failure is reported for the item's count.
     */
    public final void launchBillingFlow(Activity activity, ItemInfo itemInfo, String oldSku, int prorationMode) {
        boolean isSubType = itemInfo.getKind() == 0;
        for (ProductDetails specificDetails : isSubType ? subsDetails : inappDetails) {
            if (TextUtils.equals(specificDetails.getProductId(), itemInfo.getMediaId())) {
                BillingFlowParams.ProductDetailsParams.Builder dataBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(specificDetails);
                if (isSubType)
                    dataBuilder.setOfferToken(specificDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(dataBuilder.build()));
                // A null or empty oldSku gives a plain purchase with no subscription update.
                if (!TextUtils.isEmpty(oldSku)) {
                    paramsBuilder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldSku).setReplacementMode(prorationMode).build());
                }
                // The purchase outcome arrives later through onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, paramsBuilder.build());
                return;
            }
        }
        notifyListeners(false, itemInfo.getCount(), false, null, null, null, 0, 0);
    }


    /**
     * Reports -1 as howtopay when no item is known. Each purchase is checked against every item,
     * so a purchase listing several product IDs can settle several items. Kind 2 is consumed, any
     * other kind is acknowledged.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (products == null) {
            notifyListeners(false, -1, false, null, null, null, 0, 0);
            return;
        }
        if (billingResult.getResponseCode() == 0 && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                for (ItemInfo itemInfo : products) {
                    if (purchase.getSkus().contains(itemInfo.getMediaId())) {
                        if (itemInfo.getKind() == 2)
                            consumePurchase(purchase, itemInfo);
                        else handlePurchase(purchase, itemInfo);
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            notifyListeners(false, -1, true, null, null, null, 0, 0);
        } else {
            notifyListeners(false, -1, false, null, null, null, 0, 0);
        }
    }

    /**
     * When the client is not ready this only reconnects; a successful setup then calls this method
     * again, provided products is non-null. The two queries run independently and may answer in
     * either order.
     */
    public void queryAllPurchases() {
        if (!billingClient.isReady()) {
            startConnection();
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), (billingResult, list) -> handleSubsQueryResult(billingResult, list));
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (billingResult, list) -> handleInappQueryResult(billingResult, list));
    }

    /**
     * Only the first product ID of each purchase is looked up. Kind 1 is acknowledged and any
     * other kind is consumed, so kind-2 items bought earlier are consumed here too. If the client
     * has dropped, findProductBySku returns null and reconnects, skipping that purchase.
     */
    private void handleInappQueryResult(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            if (list.size() == 0)
                return;
            for (Purchase purchase : list) {
                ItemInfo info = findProductBySku(purchase.getSkus().get(0));
                if (info != null) {
                    if (info.getKind() == 1)
                        handlePurchase(purchase, info);
                    else {
                        consumePurchase(purchase, info);
                    }
                }
            }
        }
    }

    /**
     * Every owned subscription that matches an item is acknowledged or re-reported, whatever its
     * kind.
     */
    private void handleSubsQueryResult(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            if (list.size() == 0)
                return;
            for (Purchase purchase : list) {
                ItemInfo info = findProductBySku(purchase.getSkus().get(0));
                if (info != null) {
                    handlePurchase(purchase, info);
                }
            }
        }
    }

    /**
     * A consumed purchase is reported as a success but, unlike an acknowledged one, is not kept in
     * purchaseMap.
     */
    private void onConsumeResult(ItemInfo info, Purchase purchase, BillingResult billingResult, String str) {
        if (billingResult.getResponseCode() == 0) {
            notifyListeners(true, info.getCount(), false, purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPackageName(), purchase.getQuantity(), purchase.getPurchaseTime());

        } else {
            notifyListeners(false, info.getCount(), false, null, null, null, 0, 0);
        }
    }

    /**
     * The purchase is stored before listeners are told, so a listener can read it from
     * getPurchaseMap.
     */
    private void onAcknowledged(ItemInfo info, Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            purchaseMap.put(info.getCount(), purchase);
            notifyListeners(true, info.getCount(), false, purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPackageName(), purchase.getQuantity(), purchase.getPurchaseTime());
        } else {
            notifyListeners(false, info.getCount(), false, null, null, null, 0, 0);
        }
    }

    /**
     * Only PURCHASED counts; pending and other states are reported as a failure for the item's
     * count.
     */
    public final void handlePurchase(Purchase purchase, ItemInfo info) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Unacknowledged purchases are acknowledged before they are reported
            if (!purchase.isAcknowledged()) {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(consumeParams, billingResult -> onAcknowledged(info, purchase, billingResult));
            } else {
                // Already-acknowledged purchases, such as those found by queryAllPurchases, are
                // reported at once, so every restore query repeats one success per owned item.
                purchaseMap.put(info.getCount(), purchase);
                notifyListeners(true, info.getCount(), false, purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPackageName(), purchase.getQuantity(), purchase.getPurchaseTime());
            }
        } else {
            notifyListeners(false, info.getCount(), false, null, null, null, 0, 0);
        }
    }

    /**
     * Consuming ends ownership so a kind-2 item can be bought again; only PURCHASED purchases are
     * consumed.
     */
    public final void consumePurchase(Purchase purchase, ItemInfo info) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            PurchaseParams purchaseParams =
                    PurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.consumeAsync(purchaseParams, (billingResult, str) -> onConsumeResult(info, purchase, billingResult, str));
        } else {
            notifyListeners(false, info.getCount(), false, null, null, null, 0, 0);
        }
    }

    // Listeners that return true are removed after being notified.
    public final void notifyListeners(boolean success, int howtopay, boolean cancel,
                                 String orderId, String purchaseToken, String packageName,
                                 int quantity, long purchaseTime) {
        // Removing through the iterator lets listeners be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<PurchaseListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            boolean result = listenerIterator.next().onPurchaseResult(success, howtopay, cancel,
                    orderId, purchaseToken, packageName, quantity, purchaseTime);
            if (result) {
                listenerIterator.remove();
            }
        }
    }

    /**
     * Returns null when there are no products, when the client is not ready (after starting a
     * reconnect) or when no count matches; with counts 1, 2 and 2, howtopay 2 returns the first
     * item with count 2.
     */
    public final ItemInfo findProduct(int howtopay) {
        if (products == null || products.size() == 0)
            return null;
        if (!billingClient.isReady()) {
            startConnection();
            return null;
        }
        ItemInfo ret = null;
        for (ItemInfo itemInfo : products) {
            if (itemInfo.getCount() == howtopay) {
                ret = itemInfo;
                break;
            }
        }
        return ret;
    }

    /**
     * Same checks as findProduct, but matching the media ID to a purchase's product ID.
     */
    public final ItemInfo findProductBySku(String sku) {
        if (products == null || products.size() == 0)
            return null;
        if (!billingClient.isReady()) {
            startConnection();
            return null;
        }
        ItemInfo ret = null;
        for (ItemInfo itemInfo : products) {
            if (TextUtils.equals(itemInfo.getMediaId(), sku)) {
                ret = itemInfo;
                break;
            }
        }
        return ret;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addListener(PurchaseListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PurchaseListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the live map, so callers' changes affect this object.
     */
    public Map<Integer, Purchase> getPurchaseMap() {
        return purchaseMap;
    }
}
