// Stand-in for Play Billing's BillingClientStateListener, in the form the app implements.
package playbilling;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
