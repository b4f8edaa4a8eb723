// Stand-in for Play Billing's internal acknowledge timeout: reports SERVICE_TIMEOUT.
package billingclient;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f_2;

public final class AcknowledgeTimeoutTask implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTimeoutTask(int kind, BillingClientImpl client, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgeResponse(f_2.k);
    }
}
