// Stand-in for Play Billing's BillingClientImpl (the BillingClient), under the member names the
// app's inlined library code uses. The stand-in store is connected from the start, owns nothing
// and knows no product: only a test's own call adds a product (addProduct) or makes the store
// grant one (grantPurchase). A purchase of anything not granted is answered with ERROR, so it ends
// in the app's own error path.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billingclient.ProductDetailsResponseListener;
import billingclient.QueryPurchasesParams;
import playbilling.BillingLogger;
import playbilling.BillingServiceConnection;
import playbilling.BroadcastManager;
import playbilling.PurchasesListener;
import responses.PurchasesCallback;

public final class BillingClientImpl {
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    private static final Set<String> GRANTED = new LinkedHashSet<>();
    private static final Set<String> ACKNOWLEDGED = new LinkedHashSet<>();

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b = 2;
    public final String c = "stand-in";
    public final Handler d = new Handler(Looper.getMainLooper());
    public final BroadcastManager e;
    public final Context f;
    public final BillingLogger g = new BillingLogger();
    public BillingServiceConnection i;
    // Store features: subscriptions, extra buy params, pending purchases, offer id tokens,
    // package names, multi-item purchases, ProductDetails; no alternative billing.
    public final boolean j = true;
    public final boolean l = true;
    public final boolean m = true;
    public final boolean n = true;
    public final boolean o = true;
    public final boolean p = true;
    public final boolean q = true;
    public final boolean t = false;
    private final PurchasesListener purchasesListener;

    public BillingClientImpl(Context context, PurchasesListener purchasesListener) {
        this.f = context;
        this.purchasesListener = purchasesListener;
        this.e = new BroadcastManager(context);
    }

    /** For tests: the store knows this one-time product, e.g. ("removeads", "$4.99", 4_990_000, "USD"). */
    public static void addProduct(String productId, String formattedPrice, long priceAmountMicros, String currencyCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId).put("type", "inapp").put("title", productId).put("description", productId);
        } catch (JSONException exception) {
            throw new IllegalStateException(exception);
        }
        PRODUCTS.put(productId, new ProductDetails(json,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode, "offer-" + productId)));
    }

    /** For tests: the store grants this product: its purchase succeeds and it is owned from then on. */
    public static void grantPurchase(String productId) {
        GRANTED.add(productId);
    }

    /** For tests: back to a store that knows and owns nothing. */
    public static void reset() {
        PRODUCTS.clear();
        GRANTED.clear();
        ACKNOWLEDGED.clear();
    }

    /** isReady */
    public final boolean J() {
        // Ready from the start, because b starts at 2; the real client is not ready until
        // startConnection succeeds.
        return b == 2;
    }

    /** queryProductDetailsAsync: answers with the known products among those asked for. */
    public final void K(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.a) {
            ProductDetails details = PRODUCTS.get(product.a);
            if (details != null && details.d.equals(product.b)) {
                found.add(details);
            }
        }
        listener.a(found);
    }

    /** queryPurchasesAsync: answers with the granted products of the asked type. */
    public final void L(QueryPurchasesParams params, PurchasesCallback listener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (String productId : GRANTED) {
            ProductDetails details = PRODUCTS.get(productId);
            String type = details != null ? details.d : "inapp";
            if (type.equals(params.a)) {
                owned.add(purchaseOf(productId));
            }
        }
        listener.onQueryPurchases(J() ? f_2.i : f_2.j, owned);
    }

    /** The handler results are delivered on. */
    public final Handler M() {
        return d;
    }

    /** Reports a launch result to the purchases listener, as the store does. */
    public final void N(BillingResult result) {
        d.post(() -> purchasesListener.a(result, null));
    }

    /** The result when a request could not be run. */
    public final BillingResult O() {
        return J() ? f_2.k : f_2.j;
    }

    /** Runs a request; the stand-in answers at once. */
    public final Future Q(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs the callable at once on the calling thread and ignores the timeout, onTimeout and
        // handler; the real client runs it on a background executor and calls onTimeout when it
        // overruns.
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }

    /** The store's answer to a buy request: a granted product is bought, anything else fails. */
    public final Bundle buyIntent(String productId) {
        Bundle bundle = new Bundle();
        if (!GRANTED.contains(productId)) {
            bundle.putInt("RESPONSE_CODE", 6);
            bundle.putString("DEBUG_MESSAGE", "The stand-in store sells nothing.");
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", 0);
        Purchase purchase = purchaseOf(productId);
        d.post(() -> purchasesListener.a(f_2.i, Collections.singletonList(purchase)));
        return bundle;
    }

    /** Marks a purchase acknowledged. */
    public final void acknowledge(String purchaseToken) {
        ACKNOWLEDGED.add(purchaseToken);
    }

    private static Purchase purchaseOf(String productId) {
        JSONObject json = new JSONObject();
        String token = "token-" + productId;
        try {
            json.put("orderId", "order-" + productId).put("packageName", "stand-in")
                    .put("productIds", new JSONArray().put(productId)).put("purchaseTime", 0L)
                    .put("purchaseState", 0).put("purchaseToken", token).put("quantity", 1)
                    .put("autoRenewing", false).put("acknowledged", ACKNOWLEDGED.contains(token));
        } catch (JSONException exception) {
            throw new IllegalStateException(exception);
        }
        return new Purchase(json);
    }
}
