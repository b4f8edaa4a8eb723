// Stand-in for Play Billing's internal buy-intent request: the store's answer (BillingClientImpl.buyIntent).
package billingclient;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;

    /**
     * The type and API version are ignored, while Play Billing sends both.
     */
    public BuyIntentCallable(BillingClientImpl client, String productId, String productType, int apiVersion) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
