// Stand-in for Play Billing's internal acknowledge request: the store marks the purchase
// acknowledged and answers OK on the client's handler.
package billingclient;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

import acknowledge.AcknowledgePurchaseParams;

public final class AcknowledgeCallable implements Callable<Object> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeCallable(BillingClientImpl client, AcknowledgePurchaseParams params,
                               AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // The listener always gets the fixed f_2.i, unlike Play Billing, which passes on the
        // store's own result.
        client.acknowledge(params.a);
        client.M().post(() -> listener.onAcknowledgeResponse(f_2.i));
        return null;
    }
}
