// Stand-in for Play Billing's ProductDetails, under the names the app reads: b_4 = the product
// JSON, c = product id, d = product type, e = title, f = description, g/h = serialized doc id and
// offer id token, i = subscription offers, a() = the one-time offer.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final JSONObject b_4;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g = "";
    public final String h = "";
    /**
     * Always an empty list here, even for one-time products; the real getSubscriptionOfferDetails
     * gives null for those.
     */
    public final List<SubscriptionOfferDetails> i = new ArrayList<>();
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    ProductDetails(JSONObject json, OneTimePurchaseOfferDetails oneTimeOffer) {
        this.b_4 = json;
        this.c = json.optString("productId");
        this.d = json.optString("type");
        this.e = json.optString("title");
        this.f = json.optString("description");
        this.oneTimeOffer = oneTimeOffer;
    }

    public final OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    /** a = formatted price, b = price in micros, c = currency code, d = offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String a;
        public final long b;
        public final String c;
        public final String d;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String currencyCode, String offerToken) {
            this.a = formattedPrice;
            this.b = priceAmountMicros;
            this.c = currencyCode;
            this.d = offerToken;
        }
    }

    /** a = the offer's pricing phases. */
    public static final class SubscriptionOfferDetails {
        public final PricingPhases a = new PricingPhases();
    }

    /** a = the list of pricing phases. */
    public static final class PricingPhases {
        public final ArrayList<PricingPhase> a = new ArrayList<>();
    }

    /** a = formatted price, b = price in micros, c = currency code. */
    public static final class PricingPhase {
        public String a;
        public long b;
        public String c;
    }
}
