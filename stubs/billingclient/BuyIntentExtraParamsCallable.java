// Stand-in for Play Billing's internal buy-intent request with extra params: the store's answer
// (BillingClientImpl.buyIntent).
package billingclient;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

public final class BuyIntentExtraParamsCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;

    /**
     * Only productId is used, while Play Billing also sends the type, version and extras.
     */
    public BuyIntentExtraParamsCallable(BillingClientImpl client, int apiVersion, String productId, String productType,
                                        BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
