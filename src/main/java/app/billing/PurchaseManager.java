/*
 * Keeps one shared set of product id lists, product details and purchase callbacks around a
 * BillingClientImpl, and runs the in-app purchase flow. When setup finishes, setupListener hands
 * purchase queries to billingClient.L on the first call, and on a zero result asks billingClient.K
 * for details that fill inappDetails, subsDetails and the two maps keyed by product id.
 * launchPurchaseFlow reads those maps, records currentSku and purchaseType, builds
 * BillingFlowParams and starts ProxyBillingActivity with the returned buy intent.
 * purchasesListener later prices each purchase from the same maps, reports revenue to Adjust and
 * AppsFlyer, tells the listener and acknowledges purchases flagged as not acknowledged, so details
 * must be loaded before a launch.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import acknowledge.AcknowledgePurchaseParams;

import ads.AdEventHandler;

import billingclient.AcknowledgeCallable;
import billingclient.AcknowledgeTimeoutTask;
import billingclient.BuyIntentCallable;
import billingclient.BuyIntentExtraParamsCallable;
import billingclient.ProductDetailsResponseListener;
import billingclient.QueryPurchasesParams;

import app.purchase.PurchaseListener;

import listeners.VerificationCallback;

import variant.EventLog;

import app.dispatch.RunnableDispatcher;

import logging.MapUtils;

import playbilling.BillingLogger;
import playbilling.BillingSetupListener;
import playbilling.PurchasesListener;

import tracking.AppsFlyerPurchaseListener;
import tracking.AppsFlyerTracker;

/**
 * All fields are public and mutable, and getInstance hands out one lazily created object, so every
 * caller shares the same maps, flags and listener; the fields must be filled in the order the
 * overview gives before a purchase can be priced or launched.
 */
public final class PurchaseManager {
    /**
     * The annotation silences the lint warning about a static field whose object holds Android
     * references, here the Handler and the billing client.
     */
    @SuppressLint("StaticFieldLeak")
    public static PurchaseManager instance;
    /**
     * Boxed flag that starts FALSE and is set true at the end of every setup callback, so the
     * purchase queries in onBillingSetupFinished run only for the first callback that arrives.
     */
    public Boolean setupFinished = Boolean.FALSE;
    /**
     * Created on the main looper by setBillingListener only to post the timeout runnable; it stays
     * null until that method takes its waiting path.
     */
    public Handler handler;
    /**
     * Set true only when the setup result's a is zero; nothing in this class reads it or sets it
     * back to false.
     */
    public boolean ready;
    /**
     * Product lists for the details queries; inappIds must be non-null when setup succeeds,
     * because size() is called on it without a null check.
     */
    public ArrayList<QueryProductDetailsParams.Product> inappIds;
    public ArrayList<QueryProductDetailsParams.Product> subsIds;
    /**
     * Null until the in-app details listener runs, and launchPurchaseFlow treats null as billing
     * not initialised, so launching before details arrive only reports an error.
     */
    public List<ProductDetails> inappDetails;
    public List<ProductDetails> subsDetails;
    /**
     * Maps each ProductDetails.c to its ProductDetails; a repeated id overwrites the earlier
     * entry, and entries are never removed, so a later query that returns fewer products leaves
     * the old ones in place.
     */
    public final HashMap inappDetailsMap = new HashMap<>();
    public final HashMap subsDetailsMap = new HashMap<>();
    /**
     * Runnable posted with the timeout in setBillingListener; it wraps the callback passed to that
     * call.
     */
    public RunnableDispatcher resultCallback;
    /**
     * Product id of the last launched purchase; purchasesListener prices and reports every
     * purchase in an update under this one id, not under the purchase's own product.
     */
    public String currentSku = "";
    /**
     * Neither this flag nor isConnecting is assigned inside this class; they are read only by
     * getInitBillingFinish, which needs both true.
     */
    public boolean hasPendingPurchase = false;
    public boolean isConnecting = false;
    /**
     * Stored by setBillingListener before it checks whether the purchase checks have already
     * answered.
     */
    public VerificationCallback callback;
    /**
     * Receives purchase, cancel and error outcomes; every call site here checks it for null,
     * except the test dialog, which is handed it as is.
     */
    public PurchaseListener listener;
    /**
     * Set true in the update handler only when a listener is registered, and never cleared here,
     * so it stays true for the rest of the instance's life.
     */
    public boolean purchaseCompleted = false;
    /**
     * Stays 0 until launchPurchaseFlow sets it to 1, so before any launch getPriceAmount and
     * getCurrencyCode are called with the subscription map.
     */
    public int purchaseType; // 1: inapp, otherwise subs
    /**
     * Must be assigned before setup callbacks or a launch run; every billing call in this class
     * goes through it without a null check.
     */
    public BillingClientImpl billingClient;
    public final ArrayList inappPurchases = new ArrayList<>();
    public final ArrayList subsPurchases = new ArrayList<>();
    /**
     * Handles purchase updates: on a zero code with a list it reports, notifies and acknowledges
     * each purchase; on code 1 it tells the listener of a cancel; any other code is only logged.
     */
    public PurchasesListener purchasesListener = new PurchasesListener() {
        public final void a(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.a);
            // Only code 0 with a non-null list reaches the loop; code 0 with a null list falls to
            // the last branch and is only logged.
            int code = billingResult.a;
            if (code == 0 && purchases != null) {
                Iterator purchaseIterator = purchases.iterator();
                while (purchaseIterator.hasNext()) {
                    Purchase purchase = (Purchase) purchaseIterator.next();
                    String sku = currentSku;
                    // Price and currency come from currentSku and purchaseType, not from the
                    // purchase. Example: purchaseType 1 and currentSku in inappDetailsMap gives
                    // that product's a().b and a().c; an id missing from the map gives 0.0 and an
                    // empty currency.
                    double price = getPriceAmount(purchaseType, sku);
                    sku = currentSku;
                    String currencyCode = getCurrencyCode(purchaseType, sku);
                    // The double price is narrowed to float because both the Adjust revenue and
                    // the AppsFlyer af_revenue value are passed as this float.
                    float revenue = (float) price;
                    sku = currentSku;

                    AdjustEvent adjustEvent = new AdjustEvent("");
                    adjustEvent.setRevenue(revenue, currencyCode);
                    Adjust.trackEvent(adjustEvent);
                    // Creates the shared AppsFlyerTracker on first use so it exists before the
                    // AppsFlyer purchase event is logged.
                    if (AppsFlyerTracker.instance == null) {
                        AppsFlyerTracker.instance = new AppsFlyerTracker();
                    }
                    // Any purchaseType other than 1, including the default 0, is reported as
                    // "subs".
                    String contentType = purchaseType == 1 ? "inapp" : "subs";
                    HashMap<String, Object> eventValues = new HashMap<>();
                    eventValues.put("af_revenue", revenue);
                    eventValues.put("af_content_id", sku);
                    eventValues.put("af_currency", currencyCode);
                    eventValues.put("af_content_type", contentType);
                    AppsFlyerLib.getInstance().logEvent(null, "af_purchase", eventValues, new AppsFlyerPurchaseListener(sku));

                    // purchaseCompleted is set and purchase.a() runs before onPurchased, and only
                    // when a listener is registered; with no listener neither of these happens,
                    // though revenue was already reported above.
                    PurchaseListener currentListener = listener;
                    if (currentListener != null) {
                        purchaseCompleted = true;
                        purchase.a();
                        currentListener.onPurchased();
                    }
                    // Reads purchaseState from the purchase's c object with 1 as default, so a
                    // missing key counts as success. Example: purchaseState 4 gives status 2 and
                    // skips acknowledgement; 0 or a missing key gives status 1.
                    boolean isSuccess = (purchase.c.optInt("purchaseState", 1) != 4) ? true : false;
                    int purchaseStatus = isSuccess ? 1 : 2;
                    if (purchaseStatus == 1) {
                        // A null token throws IllegalArgumentException out of the update handler,
                        // so purchases later in the same list are not processed.
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                        params.a = purchaseToken;
                        // The default of true means a purchase is acknowledged only when its
                        // acknowledged value is present and false.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            BillingClientImpl client = billingClient;
                            // This local handler hides the listener field inside the block and
                            // receives every acknowledgement outcome through
                            // onAcknowledgeResponse.
                            AdEventHandler listener = new AdEventHandler(2, PurchaseManager.this, purchase);
                            // The checks run in order and the first failing one logs an error
                            // event built from fixed numbers and an f_2 result, then hands that
                            // same result to the handler; only when all pass is client.Q called.
                            if (!client.J()) {
                                BillingLogger logger = client.g;
                                BillingResult errorResult = f_2.j;
                                logger.logError(MapUtils.buildErrorEvent(2, 3, errorResult));
                                listener.onAcknowledgeResponse(errorResult);
                            } else if (TextUtils.isEmpty(params.a)) {
                                zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                BillingLogger logger = client.g;
                                BillingResult errorResult = f_2.g;
                                logger.logError(MapUtils.buildErrorEvent(26, 3, errorResult));
                                listener.onAcknowledgeResponse(errorResult);
                            } else if (!client.m) {
                                BillingLogger logger = client.g;
                                BillingResult errorResult = f_2.b;
                                logger.logError(MapUtils.buildErrorEvent(27, 3, errorResult));
                                listener.onAcknowledgeResponse(errorResult);
                            } else if (client.Q(new AcknowledgeCallable(client, params, listener, 1), 30000L, new AcknowledgeTimeoutTask(1, client, listener), client.M()) == null) {
                                BillingResult errorResult = client.O();
                                client.g.logError(MapUtils.buildErrorEvent(25, 3, errorResult));
                                listener.onAcknowledgeResponse(errorResult);
                            }
                        }
                    }
                }

            } else if (code == 1) {
                // Code 1 tells the listener of a cancel; the log line runs whether or not a
                // listener is set.
                if (listener != null) {
                    PurchaseListener currentListener = listener;
                    currentListener.onPurchaseCancelled();
                }

                Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
            } else {

                // Every code other than 0 and 1 reaches only this log line and the listener is not
                // told.
                Log.d("PurchaseEG", "onPurchasesUpdated:... ");

            }

        }
    };

    /**
     * Runs when billing setup finishes: the first call hands purchase queries to billingClient.L,
     * and every call with a zero result starts product detail queries.
     */
    public BillingSetupListener setupListener = new BillingSetupListener() {
        public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.a);
            if (!setupFinished) {
                // subsIds.size() runs before the null checks below, so subsIds must be non-null on
                // the first call or this line throws NullPointerException.
                Log.d("PurchaseEG", "isPurchased : " + subsIds.size());
                if (inappIds != null) {
                    QueryPurchasesParams.Builder inappParamsBuilder = new QueryPurchasesParams.Builder();
                    inappParamsBuilder.a = "inapp";
                    // The in-app purchase query goes out only when an inapp id list is set;
                    // InAppPurchaseListener gets this manager.
                    billingClient.L(new QueryPurchasesParams(inappParamsBuilder), new InAppPurchaseListener(PurchaseManager.this));
                }
                if (subsIds != null) {
                    QueryPurchasesParams.Builder subsParamsBuilder = new QueryPurchasesParams.Builder();
                    subsParamsBuilder.a = "subs";
                    // The subscription query uses SubsPurchaseListener with true and likewise
                    // needs a subs id list.
                    billingClient.L(new QueryPurchasesParams(subsParamsBuilder), new SubsPurchaseListener(PurchaseManager.this, true));
                }
            }

            // Set after the queries and regardless of the result code, so a later setup callback,
            // even a failed one, skips them.
            setupFinished = true;
            int responseCode = billingResult.a;
            if (responseCode == 0) {
                ready = true;
                // inappIds must be non-null here; an empty list skips the in-app details query,
                // leaving inappDetails null and launches refused.
                if (inappIds.size() > 0) {
                    QueryProductDetailsParams.Builder queryProductDetailsParamsBuilder = new QueryProductDetailsParams.Builder();
                    queryProductDetailsParamsBuilder.a(inappIds);
                    QueryProductDetailsParams productDetailsParams = new QueryProductDetailsParams(queryProductDetailsParamsBuilder);
                    // The response replaces inappDetails with the returned list and adds each
                    // entry to inappDetailsMap under its c, keeping any entries from earlier
                    // responses.
                    billingClient.K(productDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public final void a(ArrayList productDetailsList) {
                            Log.d("PurchaseEG", "onSkuINAPDetailsResponse: " + productDetailsList.size());
                            inappDetails = productDetailsList;
                            Iterator detailsIterator = productDetailsList.iterator();
                            while (detailsIterator.hasNext()) {
                                ProductDetails productDetail = (ProductDetails) detailsIterator.next();
                                inappDetailsMap.put(productDetail.c, productDetail);
                            }

                        }
                    });

                }

                if (subsIds.size() > 0) {
                    QueryProductDetailsParams.Builder queryProductDetailsParamsBuilder = new QueryProductDetailsParams.Builder();
                    queryProductDetailsParamsBuilder.a(subsIds);

                    QueryProductDetailsParams productDetailsParams = new QueryProductDetailsParams(queryProductDetailsParamsBuilder);

                    // This loop only logs each subscription id's a before the query goes out.
                    Iterator subsIdsIterator = subsIds.iterator();

                    while (subsIdsIterator.hasNext()) {
                        QueryProductDetailsParams.Product subsId = (QueryProductDetailsParams.Product) subsIdsIterator.next();
                        Log.d("PurchaseEG", "onBillingSetupFinished: " + subsId.a);
                    }

                    // Same handling as the in-app response, but filling subsDetails and
                    // subsDetailsMap, which getPriceAmount and getCurrencyCode read for any
                    // purchaseType other than 1.
                    billingClient.K(productDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public final void a(ArrayList productDetailsList) {
                            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + productDetailsList.size());

                            subsDetails = productDetailsList;
                            Iterator detailsIterator = productDetailsList.iterator();
                            while (detailsIterator.hasNext()) {
                                ProductDetails productDetail = (ProductDetails) detailsIterator.next();
                                HashMap targetMap = subsDetailsMap;
                                String productId = productDetail.c;
                                targetMap.put(productId, productDetail);
                            }

                        }
                    });

                } else {
                    // An empty subs list only logs, so subsDetailsMap stays empty and subscription
                    // prices read as 0.
                    Log.d("PurchaseEG", "onBillingSetupFinished: listSubscriptionId empty");
                }

            } else if (responseCode == 2 || responseCode == 6) {
                // Codes 2 and 6 are logged as errors; any other non-zero code does nothing, and
                // ready stays false in both cases.
                Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");

            }

        }
    };

    /**
     * Creates the instance on first call with no locking; later calls return the same object.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) instance = new PurchaseManager();
        return instance;
    }

    /** Both purchase checks (in-app and subs) have answered. */
    public final boolean getInitBillingFinish() {
        // True only when both flags are true; with both still at their false defaults this returns
        // false and setBillingListener takes its waiting path.
        return hasPendingPurchase && isConnecting;
    }

    public final boolean isPurchaseCompleted() {
        return purchaseCompleted;
    }

    /**
     * Tells the callback when both purchase checks have answered, or after timeoutMs at the
     * latest; at once when they already have.
     */
    public final void setBillingListener(long timeoutMs, VerificationCallback callback) {
        // The callback is stored first so it is kept on the instance even when it is answered at
        // once below.
        this.callback = callback;
        if (getInitBillingFinish()) {
            callback.onVerified();
            return;
        }
        // Each waiting call creates a new main-thread Handler and a new RunnableDispatcher around
        // this callback.
        handler = new Handler(Looper.getMainLooper());
        resultCallback = new RunnableDispatcher(callback);
        // After timeoutMs on the main thread the dispatcher runs with the callback; this method
        // does not itself cancel that post when the checks answer earlier.
        handler.postDelayed(resultCallback, timeoutMs);
    }

    /**
     * Looks up the id in the map chosen by purchaseType and returns an empty string when it is
     * absent. For purchaseType 1 it returns a().c; otherwise it takes the last entry of i and the
     * last pricing phase in its a.a. Example: offers [o1, o2] where o2 has phases [p1, p2] returns
     * p2.c.
     */
    public final String getCurrencyCode(int purchaseType, String sku) {
        HashMap targetMap = (purchaseType == 1) ? inappDetailsMap : subsDetailsMap;
        ProductDetails productDetail = (ProductDetails) targetMap.get(sku);
        // Map.get returns null
        if (productDetail == null) return "";


        if (purchaseType == 1) {
            return productDetail.a().c;
        } else {
            // An empty i makes size() - 1 equal -1 and get throws IndexOutOfBoundsException; an
            // empty phase list does the same one line later.
            List offerDetails = productDetail.i;
            ArrayList pricingPhases = ((ProductDetails.SubscriptionOfferDetails) offerDetails.get(offerDetails.size() - 1)).a.a;
            return ((ProductDetails.PricingPhase) pricingPhases.get(pricingPhases.size() - 1)).c;
        }
    }

    /**
     * Same map choice and same last-offer, last-phase path as getCurrencyCode, but reads b; an
     * unknown id gives 0.0.
     */
    public final double getPriceAmount(int purchaseType, String sku) {
        HashMap targetMap = (purchaseType == 1) ? inappDetailsMap : subsDetailsMap;
        ProductDetails productDetail = (ProductDetails) targetMap.get(sku);
        // Map.get returns null
        if (productDetail == null) {
            // The float 0f is widened to the double 0.0 on return.
            return 0f;
        } else {

            if (purchaseType == 1) {
                return productDetail.a().b;
            } else {
                List offerDetails = productDetail.i;
                ArrayList pricingPhases = ((ProductDetails.SubscriptionOfferDetails) offerDetails.get(offerDetails.size() - 1)).a.a;
                return ((ProductDetails.PricingPhase) pricingPhases.get(pricingPhases.size() - 1)).b;
            }
        }


    }

    /**
     * Reads only the in-app map, so a subscription id always gives an empty string; otherwise it
     * returns a().a and logs it at error level.
     */
    public final String getPrice(String id) {

        String price = "";
        ProductDetails productDetail = (ProductDetails) inappDetailsMap.get(id);
        // Map.get returns null
        if (productDetail == null) {
            return price;
        }

        Log.e("PurchaseEG", "getPrice: " + productDetail.a().a);
        price =
                productDetail.a().a;
        return price;
    }

    /**
     * Starts the Play purchase for one in-app product: checks that details are loaded, builds
     * single-product BillingFlowParams, asks the client for a buy intent through a labelled block
     * that settles one launchResult, starts ProxyBillingActivity on success and maps a few failure
     * codes to listener messages.
     */
    public final void launchPurchaseFlow(AppCompatActivity activity, String id) {
        // inappDetails is null until the in-app details response arrives; in that case the
        // listener, if set, gets "Billing error init" and nothing is launched.
        if (inappDetails == null) {
            if (listener != null) {
                PurchaseListener currentListener = listener;
                currentListener.onPurchaseError("Billing error init");
            }

        } else {
            ProductDetails productDetail = (ProductDetails) inappDetailsMap.get(id);
            // In the dev variant a BillingTestDialog is shown instead, even when the id is unknown
            // and productDetail is null, and currentSku and purchaseType are left unchanged.
            if (EventLog.isDevVariant) {
                new BillingTestDialog(productDetail, activity, listener).show();
            } else if (productDetail == null) {
                // An id missing from inappDetailsMap returns without telling the listener.
                return;
            } else {
                Log.d("PurchaseEG", "purchase: " + productDetail);
                // These are set before the flow starts so the purchase update handler prices this
                // id from the in-app map.
                currentSku = id;

                purchaseType = 1;

                BillingFlowParams.ProductDetailsParams.Builder productDetailsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                productDetailsBuilder.a = productDetail;
                // The offer token is copied from a().d only when a() is non-null; otherwise b
                // keeps whatever the builder held and is passed to the check below unchanged.
                if (productDetail.a() != null) {
                    String offerToken = productDetail.a().d;
                    productDetailsBuilder.b = offerToken;
                }

                zzm.zzc(productDetailsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc(productDetailsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");

                // The list holds exactly one entry, so the type and package loops below compare
                // the first product only with itself.
                List productDetailsParamsSource = java.util.Collections.singletonList(new BillingFlowParams.ProductDetailsParams(productDetailsBuilder));
                ArrayList productDetailsParamsList = new ArrayList<>(productDetailsParamsSource);
                boolean hasProducts = !productDetailsParamsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }

                BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0);

                for (int i = 0; i < productDetailsParamsList.size(); ++i) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i);


                    if (productDetailsParams == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }

                    // For every entry after the first, product type d must equal the first entry's
                    // unless it is "play_pass_subs".
                    if (i != 0 && !productDetailsParams.a.d.equals(firstParams.a.d) && !productDetailsParams.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }

                // The package name comes from the b_4 object of the first product; the loop below
                // also visits that first entry, which always matches it.
                String packageName = firstParams.a.b_4.optString("packageName");

                Iterator iterator = productDetailsParamsList.iterator();

                while (iterator.hasNext()) {
                    BillingFlowParams.ProductDetailsParams otherParams = (BillingFlowParams.ProductDetailsParams) iterator.next();
                    if (!firstParams.a.d.equals("play_pass_subs") && !otherParams.a.d.equals("play_pass_subs") && !packageName.equals(otherParams.a.b_4.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                BillingFlowParams flowParams = new BillingFlowParams();
                // a is true when the first product has a non-empty packageName; hasProducts is
                // already known true at this point.
                flowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0)).a.b_4.optString("packageName").isEmpty();
                flowParams.b = null;
                flowParams.c = null;

                // TextUtils.isEmpty(null) returns true, so hasOldSkuInfo is 0 and
                // hasExternalTransactionId is false, and the exception below is not reached here.
                int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }

                // No old purchase token, transaction id or proration modes are set, so this launch
                // replaces nothing.
                BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
                subscriptionUpdateParams.a = null;
                subscriptionUpdateParams.c = 0;
                subscriptionUpdateParams.d = 0;
                subscriptionUpdateParams.b = null;
                flowParams.d = subscriptionUpdateParams;
                // f gets an empty list, so the SkuDetails path below starts empty; e holds zzu.zzj
                // of the product params list.
                flowParams.f = new ArrayList<>();
                flowParams.g = false;
                flowParams.e = zzu.zzj(productDetailsParamsList);

                BillingClientImpl client = billingClient;
                BillingResult launchResult;
                // Every path out of this block leaves launchResult set: early failures set it and
                // break, while the errorResult paths fall through to the assignment at its end.
                launch:
                {
                    BillingResult errorResult;
                    // When client.J() is false the result f_2.j is logged, passed to client.N and
                    // becomes launchResult.
                    if (!client.J()) {
                        BillingLogger logger = client.g;
                        errorResult = f_2.j;
                        logger.logError(MapUtils.buildErrorEvent(2, 2, errorResult));
                        client.N(errorResult);
                    } else {
                        // skuDetailsList copies f, which is empty here, so skuDetails is looked up
                        // from an empty list.
                        ArrayList skuDetailsList = new ArrayList<>();

                        skuDetailsList.addAll(flowParams.f);
                        List productDetailsParamsListV = flowParams.e;

                        SkuDetails skuDetails = (SkuDetails) zzz.zza(skuDetailsList, null);

                        BillingFlowParams.ProductDetailsParams firstFlowParams = (BillingFlowParams.ProductDetailsParams) zzz.zza(productDetailsParamsListV, null);

                        // throw null throws a NullPointerException, so any non-null skuDetails
                        // ends the launch with an exception.
                        if (skuDetails != null) {
                            throw null;
                        }

                        // The product id c and type d of the first product drive the subscription
                        // check and the buy intent request.
                        ProductDetails firstProductDetails = firstFlowParams.a;
                        String productId = firstProductDetails.c;
                        String productType = firstProductDetails.d;
                        // A "subs" product needs client.j; without it f_2.l is logged and
                        // reported. In-app products skip this check.
                        if (productType.equals("subs") && !client.j) {
                            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                            BillingLogger logger = client.g;
                            errorResult = f_2.l;
                            logger.logError(MapUtils.buildErrorEvent(9, 2, errorResult));
                            client.N(errorResult);
                        } else {
                            boolean hasExtraParams;
                            // Extra params are needed when any of b, c or d.b is set, d.c or d.d
                            // is non-zero, or a or g is true. Example: here a is true whenever the
                            // product has a package name, so hasExtraParams is true.
                            if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == null && flowParams.d.c == 0 && flowParams.d.d == 0) && !flowParams.a && !flowParams.g) {
                                hasExtraParams = false;
                            } else {
                                hasExtraParams = true;
                            }

                            // Extra params need client.l; multiple SkuDetails need client.p, and
                            // with the empty list here that second check never applies.
                            if (hasExtraParams && !client.l) {
                                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                                BillingLogger logger = client.g;
                                errorResult = f_2.f;
                                logger.logError(MapUtils.buildErrorEvent(18, 2, errorResult));
                                client.N(errorResult);
                            } else if (skuDetailsList.size() > 1 && !client.p) {
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                BillingLogger logger = client.g;
                                errorResult = f_2.m;
                                logger.logError(MapUtils.buildErrorEvent(19, 2, errorResult));
                                client.N(errorResult);
                            } else {
                                // Continues only when the product list is empty or client.q is
                                // true; otherwise it drops to the f_2.o error after this block.
                                if (productDetailsParamsListV.isEmpty() || client.q) {
                                    Future buyIntentFuture;

                                    // client.l chooses the callable that sends a Bundle of extra
                                    // params; without it a plain BuyIntentCallable asks with id
                                    // and type only.
                                    if (client.l) {
                                        boolean pendingPurchasesEnabled = client.m;
                                        boolean alternativeBillingEnabled = client.t;
                                        String libraryVersion = client.c;
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                        BillingFlowParams.SubscriptionUpdateParams updateParams = flowParams.d;
                                        // d.d takes precedence over d.c for prorationMode and zero
                                        // means unset. Example: d.d 0 and d.c 3 puts 3; both 0, as
                                        // built here, puts no key.
                                        int prorationMode = updateParams.d;
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        } else {
                                            prorationMode = updateParams.c;
                                            if (prorationMode != 0) {
                                                extraParams.putInt("prorationMode", prorationMode);
                                            }
                                        }

                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            extraParams.putString("accountId", flowParams.b);
                                        }

                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            extraParams.putString("obfuscatedProfileId", flowParams.c);
                                        }


                                        if (flowParams.g) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }

                                        // Each check on a literal null comes out empty, so this
                                        // key and the others tested against null are never added.
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }

                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            extraParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }

                                        if (!TextUtils.isEmpty(flowParams.d.b)) {
                                            extraParams.putString("originalExternalTransactionId", flowParams.d.b);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }

                                        // These two flags copy client.m and client.t into the
                                        // bundle only when they are true.
                                        if (pendingPurchasesEnabled) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }

                                        if (alternativeBillingEnabled) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }

                                        // skuDetailsList is empty here, so the else branch runs; a
                                        // non-empty list would hit throw null on its first
                                        // element.
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> skuIds = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> offerIdList = new ArrayList<>();
                                            ArrayList<String> offerTypeList = new ArrayList<>();
                                            Iterator skuIterator = skuDetailsList.iterator();
                                            if (skuIterator.hasNext()) {
                                                skuIterator.next();
                                                throw null;
                                            }

                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    skuDetailsList.get(1);
                                                    throw null;
                                                }

                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // For each product, g goes to offerTypeList when
                                            // non-empty, b to autoPPIds, h to offerIdList when
                                            // non-empty, and for entries after the first their c
                                            // and d to skuIds and offerTokens. Example: one
                                            // product gives autoPPIds [b] and no additionalSkus.
                                            ArrayList<String> skuIds = new ArrayList<>(productDetailsParamsListV.size() - 1);

                                            ArrayList<String> offerTokens = new ArrayList<>(productDetailsParamsListV.size() - 1);

                                            ArrayList<String> offerTypeList = new ArrayList<>();

                                            ArrayList<String> autoPPIds = new ArrayList<>();

                                            ArrayList<String> offerIdList = new ArrayList<>();

                                            for (int i = 0; i < productDetailsParamsListV.size(); ++i) {
                                                BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsListV.get(i);

                                                ProductDetails details = productDetailsParams.a;
                                                if (!details.g.isEmpty()) {
                                                    offerTypeList.add(details.g);
                                                }

                                                autoPPIds.add(productDetailsParams.b);
                                                if (!TextUtils.isEmpty(details.h)) {
                                                    offerIdList.add(details.h);
                                                }

                                                if (i > 0) {
                                                    skuIds.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsListV.get(i)).a.c);
                                                    offerTokens.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsListV.get(i)).a.d);
                                                }
                                            }


                                            // This key is always added on this branch, so the
                                            // check below needs client.n for every ProductDetails
                                            // launch that reaches it.
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", autoPPIds);

                                            if (!offerTypeList.isEmpty()) {
                                                // The collected g values go under
                                                // "skuDetailsTokens", and the extra products' c and
                                                // d values go under "additionalSkus" and
                                                // "additionalSkuTypes".
                                                extraParams.putStringArrayList("skuDetailsTokens", offerTypeList);
                                            }

                                            if (!offerIdList.isEmpty()) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", offerIdList);
                                            }

                                            if (!skuIds.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", skuIds);
                                                extraParams.putStringArrayList("additionalSkuTypes", offerTokens);
                                            }
                                        }

                                        // Without client.n the result f_2.n is logged, reported
                                        // through client.N and returned at once, skipping the buy
                                        // intent request.
                                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                                            BillingLogger logger = client.g;
                                            BillingResult unsupportedResult = f_2.n;
                                            logger.logError(MapUtils.buildErrorEvent(21, 2, unsupportedResult));
                                            client.N(unsupportedResult);
                                            launchResult = unsupportedResult;
                                            break launch;
                                        }

                                        if (skuDetails != null) {
                                            throw null;
                                        }

                                        boolean hasSkuPackageName;
                                        // The first product's package name goes into the bundle
                                        // when non-empty, and hasSkuPackageName feeds the feature
                                        // choice below.
                                        if (!TextUtils.isEmpty(firstFlowParams.a.b_4.optString("packageName"))) {
                                            extraParams.putString("skuPackageName", firstFlowParams.a.b_4.optString("packageName"));
                                            hasSkuPackageName = true;
                                        } else {
                                            hasSkuPackageName = false;
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }

                                        // A PROXY_PACKAGE extra on the activity's intent is
                                        // forwarded with that package's versionName, or with
                                        // "package not found" when PackageManager cannot find it;
                                        // a null intent is only logged.
                                        Intent activityIntent = activity.getIntent();
                                        if (activityIntent == null) {
                                            zzb.zzj("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackageName = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", proxyPackageName);

                                            try {
                                                extraParams.putString("proxyPackageVersion",
                                                        client.f.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFoundException) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }

                                        // Picks the first matching number in order. Example: q
                                        // false, o true and no package name, m true gives 9; q
                                        // true with a non-empty list gives 17 whatever the others
                                        // are.
                                        int feature = client.q && !productDetailsParamsListV.isEmpty() ? 17 : client.o && hasSkuPackageName ? 15 : client.m ? 9 : 6;
                                        BuyIntentExtraParamsCallable buyIntentCallable = new BuyIntentExtraParamsCallable(client, feature, productId, productType, flowParams, extraParams);
                                        // Both callables are given a 5000 ms limit and client.d.
                                        buyIntentFuture = client.Q(buyIntentCallable, 5000L, null, client.d);
                                    } else {
                                        buyIntentFuture = client.Q(new BuyIntentCallable(client, productId, productType, 1), 5000L, null, client.d);
                                    }

                                    try {
                                        // Future.get blocks the calling thread for up to 5000 ms
                                        // waiting for the bundle.
                                        Bundle buyIntentBundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                                        String debugMessage = zzb.zzf(buyIntentBundle, "BillingClient");
                                        // A non-zero code from the bundle becomes a new
                                        // BillingResult with the bundle's debug message, is logged
                                        // and reported, and ends the launch without starting an
                                        // activity.
                                        if (responseCode != 0) {
                                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult buyResult = new BillingResult();
                                            buyResult.a = responseCode;
                                            buyResult.b = debugMessage;
                                            client.g.logError(MapUtils.buildErrorEvent(3, 2, buyResult));
                                            client.N(buyResult);
                                            launchResult = buyResult;
                                            break launch;
                                        }

                                        // On success the PendingIntent under BUY_INTENT is passed
                                        // on to ProxyBillingActivity, started from the caller's
                                        // activity.
                                        Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                        proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));

                                        activity.startActivity(proxyIntent);
                                    } catch (TimeoutException | CancellationException timeoutException) {
                                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                                        BillingLogger logger = client.g;
                                        BillingResult timeoutResult = f_2.k;
                                        logger.logError(MapUtils.buildErrorEvent(4, 2, timeoutResult));
                                        client.N(timeoutResult);
                                        launchResult = timeoutResult;
                                        break launch;
                                    } catch (Exception exception) {
                                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                        BillingLogger logger = client.g;
                                        BillingResult exceptionResult = f_2.j;
                                        logger.logError(MapUtils.buildErrorEvent(5, 2, exceptionResult));
                                        client.N(exceptionResult);
                                        launchResult = exceptionResult;
                                        break launch;
                                    }
                                    // Reached only after the activity was started; f_2.i becomes
                                    // the result and the break skips the f_2.o error below.
                                    launchResult = f_2.i;
                                    break launch;
                                }
                                // Reached when the product list is non-empty and client.q is
                                // false.
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                BillingLogger logger = client.g;
                                errorResult = f_2.o;
                                logger.logError(MapUtils.buildErrorEvent(20, 2, errorResult));
                                client.N(errorResult);
                            }
                        }
                    }
                    // Collects the failures that did not break out of the block themselves.
                    launchResult = errorResult;
                }


                // Only values 1, 2, 3 and 6 send a message to the listener, and only when one is
                // set; any other value of launchResult.a is not reported here.
                int code = launchResult.a;
                switch (code) {
                    case 1:
                        if (listener != null) {
                            PurchaseListener currentListener = listener;
                            currentListener.onPurchaseError("Request Canceled");
                        }
                        break;
                    case 2:
                        if (listener != null) {
                            PurchaseListener currentListener = listener;
                            currentListener.onPurchaseError("Network error.");
                        }
                        break;
                    case 3:
                        if (listener != null) {
                            PurchaseListener currentListener = listener;
                            currentListener.onPurchaseError("Billing not supported for type of request");
                        }
                        break;
                    case 6:
                        if (listener != null) {
                            PurchaseListener currentListener = listener;
                            currentListener.onPurchaseError("Error completing request");
                        }
                        break;
                    default:
                        break;
                }

            }
        }

    }


}
