// Stand-in for Play Billing's AcknowledgePurchaseResponseListener, under the method name the app
// implements.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgeResponse(BillingResult billingResult);
}
