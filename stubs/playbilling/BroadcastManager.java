// Stand-in for Play Billing's internal broadcast manager: holds the context and the receiver of
// the store's purchase broadcasts.
package playbilling;

import android.content.Context;

public final class BroadcastManager {
    public final Context context;
    public final PurchasesReceiver receiver;

    public BroadcastManager(Context context) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this);
    }
}
