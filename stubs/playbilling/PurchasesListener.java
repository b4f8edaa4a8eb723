// Stand-in for Play Billing's PurchasesUpdatedListener, in the form the app implements.
package playbilling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
