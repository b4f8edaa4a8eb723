// Stand-in for Play Billing's PurchasesResponseListener, in the form the app implements.
package responses;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesCallback {
    void onQueryPurchases(BillingResult result, List purchases);
}
