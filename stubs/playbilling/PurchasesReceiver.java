// Stand-in for Play Billing's internal receiver of the store's purchase broadcasts. The stand-in
// store answers through the client directly, so a broadcast is only logged.
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PurchasesReceiver extends BroadcastReceiver {
    public final BroadcastManager owner;
    public boolean registered;

    public PurchasesReceiver(BroadcastManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("BillingClient", "broadcast: " + intent.getAction());
    }
}
