/*
 * Handles the result of a query for one-time purchases and merges it into PurchaseManager. Each
 * returned purchase that lists one of the manager's inappIds and is not pending becomes a
 * PurchaseRecord. That record replaces the stored record for the same product in inappPurchases,
 * or is appended, and purchaseCompleted is set. The listener then sets hasPendingPurchase. If
 * SubsPurchaseListener has already set isConnecting, it calls the manager's VerificationCallback
 * and cancels resultCallback on the handler. The two flags thus let whichever query returns second
 * report verification.
 */
package app.billing;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.dispatch.RunnableDispatcher;
import listeners.VerificationCallback;
import responses.PurchasesCallback;

import java.util.Iterator;
import java.util.List;

public final class InAppPurchaseListener implements PurchasesCallback {

    public final PurchaseManager billing;

    /**
     * The only constructor sets this to true; it gates the callback in the success branch.
     */
    public final boolean closeOnPurchase;

    @Override
    public final void onQueryPurchases(BillingResult result, List purchases) {
        this.billing.getClass();
        Log.d("PurchaseEG", "verifyPurchased INAPP  code:" + result.a + " ===   size:" + purchases.size());
        // Only a code of 0 merges purchases; any other code goes straight to the flag handshake.
        if (result.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                for (QueryProductDetailsParams.Product product : this.billing.inappIds) {
                    // Example: with inappIds [x, y] and a purchase listing only x, the x pass
                    // matches and stores one record, while the y pass fails the contains test.
                    if (purchase.b().contains(product.a) && isPurchased(purchase)) {
                        Log.i("PurchaseEG",
                                new StringBuilder("verifyPurchased INAPP: Order Id: ").append(purchase.a()).toString());
                        PurchaseRecord record = PurchaseRecord.fromPurchase(purchase);
                        String sku = product.a;
                        // Replace the stored record for this product, or add it if there is none.
                        boolean found = false;
                        Iterator<PurchaseRecord> records = this.billing.inappPurchases.iterator();
                        while (records.hasNext()) {
                            PurchaseRecord next = records.next();
                            if (next.skus.contains(sku)) {
                                // The break right after changing the list ends the iteration, so
                                // the iterator is not advanced over the modified list.
                                this.billing.inappPurchases.remove(next);
                                this.billing.inappPurchases.add(record);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            this.billing.inappPurchases.add(record);
                        }
                        // Only ever set to true here, so one matching purchase keeps it set for
                        // the rest of the loop.
                        this.billing.purchaseCompleted = true;
                    }
                }
            }
            // Set after every successful query whether or not anything matched;
            // SubsPurchaseListener reads it to decide whether to report verification.
            this.billing.hasPendingPurchase = true;
            if (this.billing.isConnecting) {
                VerificationCallback callback = this.billing.callback;
                if (callback != null && this.closeOnPurchase) {
                    callback.onVerified();
                    // Removing resultCallback stops a runnable posted earlier on this handler from
                    // running after verification was already reported.
                    Handler handler = this.billing.handler;
                    if (handler != null) {
                        RunnableDispatcher runnableDispatcher = this.billing.resultCallback;
                        if (runnableDispatcher != null) {
                            handler.removeCallbacks(runnableDispatcher);
                        }
                    }
                }
            }
        } else {
            // A failed query still sets the flag, so the subscription listener is not left waiting
            // on this one.
            this.billing.hasPendingPurchase = true;
            if (this.billing.isConnecting) {
                this.billing.callback.onVerified();
                Handler handler = this.billing.handler;
                if (handler != null) {
                    RunnableDispatcher runnableDispatcher = this.billing.resultCallback;
                    if (runnableDispatcher != null) {
                        handler.removeCallbacks(runnableDispatcher);
                    }
                }
            }
        }
    }

    /**
     * A purchase with no purchaseState field reads as 1 and counts as purchased.
     */
    private static boolean isPurchased(Purchase purchase) {
        // A raw purchaseState of 4 marks a pending purchase that has not been paid yet.
        return purchase.c.optInt("purchaseState", 1) != 4;
    }

    public InAppPurchaseListener(PurchaseManager purchaseManager) {
        this.billing = purchaseManager;
        this.closeOnPurchase = true;
    }
}
