/*
 * The subscription counterpart of InAppPurchaseListener. Each returned purchase that lists one of
 * subsIds and is not pending is stored as a PurchaseRecord in the manager's subsPurchases,
 * replacing any earlier record for that product. The listener then sets isConnecting. If
 * hasPendingPurchase was already set by the in-app listener and closeOnPurchase is true, it calls
 * the VerificationCallback and cancels resultCallback. Both result-code branches run this same
 * handshake, so verification is reported by whichever listener returns second.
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

public final class SubsPurchaseListener implements PurchasesCallback {

    /**
     * Typed as Object and cast to PurchaseManager at every use, so any other owner throws
     * ClassCastException on the first result.
     */
    public final Object owner;

    /**
     * Supplied by the caller, unlike in the in-app listener. False suppresses the callback and
     * leaves resultCallback scheduled.
     */
    public final boolean closeOnPurchase;

    @Override
    public final void onQueryPurchases(BillingResult result, List purchases) {
        ((PurchaseManager) this.owner).getClass();
        Log.d("PurchaseEG", "verifyPurchased SUBS  code:" + result.a + " ===   size:" + purchases.size());
        // Only code 0 merges purchases; either outcome then runs the flag handshake.
        if (result.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                for (QueryProductDetailsParams.Product product : ((PurchaseManager) this.owner).subsIds) {
                    // Example: with subsIds [m, y] and a purchase listing only m, the y pass fails
                    // the contains test, so one record is stored and purchaseCompleted becomes
                    // true.
                    if (purchase.b().contains(product.a) && isPurchased(purchase)) {
                        PurchaseRecord record = PurchaseRecord.fromPurchase(purchase);
                        String sku = product.a;
                        // Replace the stored record for this product, or add it if there is none.
                        boolean found = false;
                        Iterator<PurchaseRecord> records = ((PurchaseManager) this.owner).subsPurchases.iterator();
                        while (records.hasNext()) {
                            PurchaseRecord next = records.next();
                            // Matching uses list membership, so a stored record is found even when
                            // it lists more products than this id.
                            if (next.skus.contains(sku)) {
                                ((PurchaseManager) this.owner).subsPurchases.remove(next);
                                ((PurchaseManager) this.owner).subsPurchases.add(record);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            ((PurchaseManager) this.owner).subsPurchases.add(record);
                        }
                        Log.d("PurchaseEG", "verifyPurchased SUBS: true");
                        ((PurchaseManager) this.owner).purchaseCompleted = true;
                    }
                }
            }
            ((PurchaseManager) this.owner).isConnecting = true;
            // If the in-app query has not finished yet, nothing is reported here; that listener
            // reports verification once it completes.
            if (((PurchaseManager) this.owner).hasPendingPurchase) {
                VerificationCallback callback = ((PurchaseManager) this.owner).callback;
                if (callback != null && this.closeOnPurchase) {
                    callback.onVerified();
                    Handler handler = ((PurchaseManager) this.owner).handler;
                    if (handler != null) {
                        RunnableDispatcher runnableDispatcher = ((PurchaseManager) this.owner).resultCallback;
                        if (runnableDispatcher != null) {
                            // Cancels the runnable posted on the handler so it does not also run
                            // after verification was reported.
                            handler.removeCallbacks(runnableDispatcher);
                        }
                    }
                }
            }
        } else {
            ((PurchaseManager) this.owner).isConnecting = true;
            if (((PurchaseManager) this.owner).hasPendingPurchase) {
                VerificationCallback callback = ((PurchaseManager) this.owner).callback;
                if (callback != null && this.closeOnPurchase) {
                    callback.onVerified();
                    Handler handler = ((PurchaseManager) this.owner).handler;
                    if (handler != null) {
                        RunnableDispatcher runnableDispatcher = ((PurchaseManager) this.owner).resultCallback;
                        if (runnableDispatcher != null) {
                            handler.removeCallbacks(runnableDispatcher);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pending purchases are excluded; a missing purchaseState reads as 1 and passes.
     */
    private static boolean isPurchased(Purchase purchase) {
        // A raw purchaseState of 4 marks a pending purchase that has not been paid yet.
        return purchase.c.optInt("purchaseState", 1) != 4;
    }

    public SubsPurchaseListener(Object owner, boolean closeOnPurchase) {
        this.owner = owner;
        this.closeOnPurchase = closeOnPurchase;
    }
}
