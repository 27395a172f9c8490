/*
 * Turns one product's JSON text into final fields, checking the id and type first and then
 * building nested offer objects. The constructor parses the text once and keeps both the raw
 * string and the parsed JSONObject. It then fills the subscription offers, each with its pricing
 * phases and optional installment and transition plans. It also fills the one-time offers, each
 * with optional price, window, quantity, pre-order and rental objects. Getters return the stored
 * values, except getPackageName, which reads the parsed JSON again on each call; equals and
 * hashCode both rest on the raw string.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the details of a product, parsed from its JSON description.
 */
public final class ProductDetails {

    /**
     * Kept verbatim because equals, hashCode and toString use it. Two products with the same data
     * but different whitespace or key order are therefore unequal.
     */
    public final String productJson;
    /**
     * Kept after construction because getPackageName reads from it on every call instead of from a
     * field.
     */
    public final JSONObject parsedJson;

    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    public final String description;
    public final String packageDisplayName;
    public final String iconUrl;
    public final String skuDetailsToken;
    @Nullable
    public final String serializedDocid;
    @Nullable
    public final List subscriptionOfferDetails;
    @Nullable
    public final List<OneTimePurchaseOfferDetails> oneTimePurchaseOfferDetailsList;

    /**
     * Throws JSONException when the text is not a JSON object, or when an element of either offer
     * array is not an object. Throws IllegalArgumentException when the id or type is absent or
     * empty. optString turns an absent key into an empty string, which is what the two checks
     * catch.
     */
    public ProductDetails(String str) throws JSONException {
        productJson = str;
        parsedJson = new JSONObject(productJson);
        productId = parsedJson.optString("productId");
        productType = parsedJson.optString("type");
        // Both checks run before any other field is set, so no instance can have an empty product
        // id or type.
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (TextUtils.isEmpty(productType)) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        // Like the id and type, these fall back to an empty string, never null, when their keys
        // are absent.
        title = parsedJson.optString("title");
        name = parsedJson.optString("name");
        description = parsedJson.optString("description");
        packageDisplayName = parsedJson.optString("packageDisplayName");
        iconUrl = parsedJson.optString("iconUrl");
        skuDetailsToken = parsedJson.optString("skuDetailsToken");
        serializedDocid = parsedJson.optString("serializedDocid");

        // Each element is read with getJSONObject, so one element that is not an object makes the
        // whole constructor fail instead of skipping that element.
        JSONArray subsDetailsJson = parsedJson.optJSONArray("subscriptionOfferDetails");
        if (subsDetailsJson != null) {
            List tmpSubscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < subsDetailsJson.length(); i++) {
                tmpSubscriptionOfferDetails.add(new SubscriptionOfferDetails(subsDetailsJson.getJSONObject(i)));
            }
            subscriptionOfferDetails = tmpSubscriptionOfferDetails;
        } else {
            // The type match is exact and case-sensitive: "SUBS" does not count, and without an
            // offer array it yields null.
            subscriptionOfferDetails = productType.equals("subs") || productType.equals("play_pass_subs")
                    ? new ArrayList() : null;
        }

        // Both keys are read up front, and the array wins whenever it is present, even if empty.
        // For example, an empty oneTimePurchaseOfferDetailsList next to a valid
        // oneTimePurchaseOfferDetails object yields an empty list, and the single object is
        // ignored.
        JSONObject oneTimePurchaseOfferDetailsJson = parsedJson.optJSONObject("oneTimePurchaseOfferDetails");
        JSONArray oneTimePurchaseOfferDetailsJsonArray = parsedJson.optJSONArray("oneTimePurchaseOfferDetailsList");
        List tmpOneTimePurchaseOfferDetailsList = new ArrayList<>();
        if (oneTimePurchaseOfferDetailsJsonArray != null) {
            for (int i = 0; i < oneTimePurchaseOfferDetailsJsonArray.length(); i++) {
                tmpOneTimePurchaseOfferDetailsList.add(
                        new OneTimePurchaseOfferDetails(oneTimePurchaseOfferDetailsJsonArray.getJSONObject(i)));
            }
            this.oneTimePurchaseOfferDetailsList = tmpOneTimePurchaseOfferDetailsList;
        } else if (oneTimePurchaseOfferDetailsJson != null) {
            // A lone object is wrapped in a one-element list, so callers see one shape whichever
            // key the JSON used.
            tmpOneTimePurchaseOfferDetailsList.add(new OneTimePurchaseOfferDetails(oneTimePurchaseOfferDetailsJson));
            this.oneTimePurchaseOfferDetailsList = tmpOneTimePurchaseOfferDetailsList;
        } else {
            // Reached when neither key holds the expected JSON type; optJSONObject and
            // optJSONArray return null for a value of the wrong type as well as for a missing key.
            oneTimePurchaseOfferDetailsList = null;
        }
    }

    /**
     * Returns the product ID for this product.
     */
    @NonNull
    public String getProductId() {
        return productId;
    }

    /**
     * Returns the product type, e.g. "subs" or "play_pass_subs".
     */
    @NonNull
    public String getProductType() {
        return productType;
    }

    /**
     * Returns the application package name for the product.
     */
    @NonNull
    public final String getPackageName() {
        // Not cached: each call looks the key up again and yields an empty string when it is
        // absent.
        return parsedJson.optString("packageName");
    }

    /**
     * Returns the list of subscription offers available for this product. Without offers in the JSON
     * this is an empty list for subscription types and null otherwise.
     */
  @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /**
     * Gets serialized docid for the product.
     */
    @Nullable
    public String getSerializedDocid() { return serializedDocid; }

    /**
     * Gets the first one time purchase offer details of the product, or null if there are none.
     */
    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        // Gives null both when neither offer key was present and when the offer array was empty.
        // Otherwise it gives index 0, which is the first array element or the lone wrapped object.
        return (oneTimePurchaseOfferDetailsList == null || oneTimePurchaseOfferDetailsList.isEmpty())
                ? null
                : oneTimePurchaseOfferDetailsList.get(0);
    }

    /**
     * Returns product details token for this product.
     */
    public final String getSkuDetailsToken() {
        return skuDetailsToken;
    }
    @NonNull
    @Override
    public String toString() {
        // The raw JSON appears twice, as text and as the re-serialized object, so the result can
        // be long. String.valueOf prints "null" when no subscription list exists.
        return "ProductDetails{"
                + "jsonString='"
                + productJson
                + "', parsedJson="
                + parsedJson.toString()
                + ", productId='"
                + productId
                + "', productType='"
                + productType
                + "', title='"
                + title
                + "', productDetailsToken='"
                + skuDetailsToken
                + "', subscriptionOfferDetails="
                + String.valueOf(subscriptionOfferDetails)
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetails)) {
            return false;
        }
        ProductDetails productDetails = (ProductDetails) obj;
        // Compares only the raw strings. Parsed content and derived fields play no part, so equal
        // text means equal products.
        return TextUtils.equals(productJson, productDetails.productJson);
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, keeping the two consistent for use in
        // hash-based collections.
        return productJson.hashCode();
    }

    /** Represents available subscription offers. */
    public static final class SubscriptionOfferDetails {

        /** The base plan id associated with a purchase option. */
        public final String basePlanId;

        /** The offer id associated with a purchase option. */
        @Nullable public final String offerId;

        /** Tags associated with the offer. */
        public final List offerTags;

        /** The pricing phases associated with a purchase option. */
        public final PricingPhases pricingPhases;

        /** The installment plan details, if present. */
        @Nullable public final InstallmentPlanDetails installmentPlanDetails;

        /** The transition plan details, if present. */
        @Nullable public final TransitionPlanDetails transitionPlanDetails;

        /** The offer token. */
        public final String offerIdToken;

        /** Builds an instance of {@link SubscriptionOfferDetails}. */
        public SubscriptionOfferDetails(JSONObject subsDetailsJson) throws JSONException {
            // An absent basePlanId becomes an empty string, not null, unlike offerId just below.
            basePlanId = subsDetailsJson.optString("basePlanId");
            String offerIdString = subsDetailsJson.optString("offerId");
            // An absent or empty offerId becomes null, so callers test for null and never for an
            // empty string.
            offerId = offerIdString.isEmpty() ? null : offerIdString;
            // offerIdToken and pricingPhases are required: getString and getJSONArray throw
            // JSONException when the key is missing. That exception propagates out of the
            // ProductDetails constructor.
            offerIdToken = subsDetailsJson.getString("offerIdToken");
            pricingPhases = new PricingPhases(subsDetailsJson.getJSONArray("pricingPhases"));
            JSONObject installmentPlanDetailsJson = subsDetailsJson.optJSONObject("installmentPlanDetails");
            // Each plan object is built only when its key holds a JSON object; otherwise the field
            // stays null.
            installmentPlanDetails = installmentPlanDetailsJson == null
                    ? null
                    : new InstallmentPlanDetails(installmentPlanDetailsJson);
            JSONObject transitionPlanDetailsJson = subsDetailsJson.optJSONObject("transitionPlanDetails");
            transitionPlanDetails = transitionPlanDetailsJson == null
                    ? null
                    : new TransitionPlanDetails(transitionPlanDetailsJson);

            // An absent tag array yields an empty list, never null, so callers can iterate without
            // a null check.
            List tmpOfferTags = new ArrayList<>();
            JSONArray offerTagsJsonArray = subsDetailsJson.optJSONArray("offerTags");
            if (offerTagsJsonArray != null) {
                for (int i = 0; i < offerTagsJsonArray.length(); ++i) {
                    tmpOfferTags.add(offerTagsJsonArray.getString(i));
                }
            }
            offerTags = tmpOfferTags;
        }

        /** Returns the offer token of this offer. */
        @NonNull
        public String getOfferToken() {
            return offerIdToken;
        }

        /** Returns the pricing phases for this product. */
        @NonNull
        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** Represents a one time purchase offer available for this product. */
    public static final class OneTimePurchaseOfferDetails {
        @NonNull public String getFormattedPrice() {
            return formattedPrice;
        }

        public final String formattedPrice;
        /**
         * optLong yields 0 when the key is absent, so a zero here cannot be told apart from a
         * missing price.
         */
        public final long priceAmountMicros;
        public final String priceCurrencyCode;
        @Nullable
        public final String offerIdToken;
        @Nullable
        public final String purchaseOptionId;
        @Nullable
        public final String offerId;

        public final zzai offerTags;
        /**
         * Null only when the key is absent, as checked with has(). A present key is read with
         * optLong, so a non-numeric value gives 0 rather than null; for example,
         * "fullPriceMicros": 1990000 gives 1990000L.
         */
        @Nullable
        public final Long fullPriceMicros;
        @Nullable
        public final DiscountDisplayInfo discountDisplayInfo;
        @Nullable
        public final ValidTimeWindow validTimeWindow;
        @Nullable
        public final QuantityInfo limitedQuantityInfo;
        @Nullable
        public final PreorderDetails preorderDetails;
        @Nullable
        public final RentalDetails rentalDetails;

        public OneTimePurchaseOfferDetails(JSONObject oneTimePurchaseOfferDetailsJson) throws JSONException {
            formattedPrice = oneTimePurchaseOfferDetailsJson.optString("formattedPrice");
            priceAmountMicros = oneTimePurchaseOfferDetailsJson.optLong("priceAmountMicros");
            priceCurrencyCode = oneTimePurchaseOfferDetailsJson.optString("priceCurrencyCode");
            String tmpOfferIdToken = oneTimePurchaseOfferDetailsJson.optString("offerIdToken");
            // Empty or absent values become null for the token and both IDs, whereas
            // formattedPrice and priceCurrencyCode stay as empty strings.
            offerIdToken = tmpOfferIdToken.isEmpty() ? null : tmpOfferIdToken;
            String tmpOfferId = oneTimePurchaseOfferDetailsJson.optString("offerId");
            offerId = tmpOfferId.isEmpty() ? null : tmpOfferId;
            String tmpPurchaseOptionId = oneTimePurchaseOfferDetailsJson.optString("purchaseOptionId");
            purchaseOptionId = tmpPurchaseOptionId.isEmpty() ? null : tmpPurchaseOptionId;
            int offerTypeInt = oneTimePurchaseOfferDetailsJson.optInt("offerType");

            JSONArray oneTimePurchaseOfferTagsJsonArray = oneTimePurchaseOfferDetailsJson.optJSONArray("offerTags");

            // Collects the tag strings in array order; an absent array leaves the list empty
            // before it is handed to zzai.zzj.
            List offerTagList = new ArrayList<>();
            if (oneTimePurchaseOfferTagsJsonArray != null) {
                for (int i = 0; i < oneTimePurchaseOfferTagsJsonArray.length(); i++) {
                    offerTagList.add(oneTimePurchaseOfferTagsJsonArray.getString(i));
                }
            }
            offerTags = zzai.zzj(offerTagList);

            // Optional fields
            fullPriceMicros = oneTimePurchaseOfferDetailsJson.has("fullPriceMicros")
                    ? oneTimePurchaseOfferDetailsJson.optLong("fullPriceMicros")
                    : null;
            // Each nested object below is built only when its key holds a JSON object, and is
            // otherwise left null.
            JSONObject discountDisplayInfoJsonObj =
                    oneTimePurchaseOfferDetailsJson.optJSONObject("discountDisplayInfo");
            discountDisplayInfo =
                    discountDisplayInfoJsonObj == null ? null : new DiscountDisplayInfo(discountDisplayInfoJsonObj);
            JSONObject validTimeWindowJsonObj =
                    oneTimePurchaseOfferDetailsJson.optJSONObject("validTimeWindow");
            validTimeWindow = validTimeWindowJsonObj == null ? null : new ValidTimeWindow(validTimeWindowJsonObj);
            JSONObject limitedQuantityInfoJsonObj =
                    oneTimePurchaseOfferDetailsJson.optJSONObject("limitedQuantityInfo");
            limitedQuantityInfo = limitedQuantityInfoJsonObj == null ? null : new QuantityInfo(limitedQuantityInfoJsonObj);
            JSONObject preorderDetailsJsonObj =
                    oneTimePurchaseOfferDetailsJson.optJSONObject("preorderDetails");
            preorderDetails = preorderDetailsJsonObj == null ? null : new PreorderDetails(preorderDetailsJsonObj);
            JSONObject rentalDetailsJsonObj = oneTimePurchaseOfferDetailsJson.optJSONObject("rentalDetails");
            rentalDetails = rentalDetailsJsonObj == null ? null : new RentalDetails(rentalDetailsJsonObj);
        }


        @Nullable
        public final String getOfferIdToken() {
            return offerIdToken;
        }
    }

    /** The details of an installment plan. */
    public static final class InstallmentPlanDetails {

        public final int commitmentPaymentsCount;
        public final int subsequentCommitmentPaymentsCount;
        /**
         * commitmentPaymentsCount is required: getInt throws JSONException when the key is missing
         * or not numeric. subsequentCommitmentPaymentsCount falls back to 0.
         */
        public InstallmentPlanDetails(JSONObject installmentPlanDetailsJson) throws JSONException {
            commitmentPaymentsCount =
                    installmentPlanDetailsJson.getInt("commitmentPaymentsCount");
            subsequentCommitmentPaymentsCount =
                    installmentPlanDetailsJson.optInt("subsequentCommitmentPaymentsCount");
        }
    }

    /** Represents a pricing phase description for a Product Subscription. */
    public static final class PricingPhase {

        public final String billingPeriod;
        public final String priceCurrencyCode;
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final int recurrenceMode;
        public final int billingCycleCount;
        /**
         * Never throws: a missing or mistyped value leaves an empty string or 0 in the field.
         */
        public PricingPhase(JSONObject pricingPhaseJson) {
            billingPeriod = pricingPhaseJson.optString("billingPeriod");
            priceCurrencyCode = pricingPhaseJson.optString("priceCurrencyCode");
            formattedPrice = pricingPhaseJson.optString("formattedPrice");
            priceAmountMicros = pricingPhaseJson.optLong("priceAmountMicros");
            recurrenceMode = pricingPhaseJson.optInt("recurrenceMode");
            billingCycleCount = pricingPhaseJson.optInt("billingCycleCount");
        }

        /**
         * Returns the formatted price of the phase.
         */
        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    /** Represents the pricing phases for a Product Subscription. */
    public static class PricingPhases {

      public final List pricingPhaseList;

      /**
       * A null array yields an empty list. SubscriptionOfferDetails already demands the array
       * through getJSONArray, so that path never passes null here.
       */
      public PricingPhases(JSONArray pricingPhasesJson) {
        List tmpPricingPhaseList = new ArrayList<>();
        if (pricingPhasesJson != null) {
          for (int i = 0; i < pricingPhasesJson.length(); i++) {
            // Elements that are not objects are skipped silently, so an array of an object, a
            // string and an object gives two phases. The offer arrays in ProductDetails throw on
            // such elements instead.
            JSONObject pricingPhaseJson = pricingPhasesJson.optJSONObject(i);
            if (pricingPhaseJson != null) {
              tmpPricingPhaseList.add(new PricingPhase(pricingPhaseJson));
            }
          }
        }
        pricingPhaseList = tmpPricingPhaseList;
      }

        /** Returns the list of pricing phases. */
        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** Discount display of a one-time offer. The app reads none of its fields. */
    public static final class DiscountDisplayInfo {
        /**
         * The argument is discarded, so a non-null discountDisplayInfo only tells that its key
         * held an object.
         */
        public DiscountDisplayInfo(JSONObject discountDisplayInfoJson) {
        }
    }

    /** Time window of a one-time offer. The app reads none of its fields. */
    public static final class ValidTimeWindow {
        public ValidTimeWindow(JSONObject validTimeWindowJson) {
        }
    }

    /** Pre-order details of a one-time offer. The app reads none of its fields. */
    public static final class PreorderDetails {
        public PreorderDetails(JSONObject preorderDetailsJson) {
        }
    }

    /** Rental details of a one-time offer. The app reads none of its fields. */
    public static final class RentalDetails {
        public RentalDetails(JSONObject rentalDetailsJson) {
        }
    }

    /** Transition plan of a subscription offer. The app reads none of its fields. */
    public static final class TransitionPlanDetails {
        /**
         * Like the other empty classes, nothing is stored, so the field's nullness is its only
         * information.
         */
        public TransitionPlanDetails(JSONObject transitionPlanDetailsJson) {
        }
    }
}
