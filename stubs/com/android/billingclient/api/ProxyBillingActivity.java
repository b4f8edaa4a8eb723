// Stand-in for Play Billing's ProxyBillingActivity, the screen that hosts the store's purchase UI.
// The stand-in store has no UI: it answers the purchase itself (BillingClientImpl), so this closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
