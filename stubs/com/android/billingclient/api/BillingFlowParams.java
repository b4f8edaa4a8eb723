// Stand-in for Play Billing's BillingFlowParams, under the field names the app's inlined
// launchBillingFlow sets: a = has a package name, b = account id, c = profile id, d = update params,
// e = product details params, f = sku details, g = personalized offer.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public List e;
    public ArrayList f;
    public boolean g;

    /** a = the product, b = its offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** a = old purchase token, b = original external transaction id, c/d = replacement modes. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
