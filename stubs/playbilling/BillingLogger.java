// Stand-in for Play Billing's internal event logger: events go to the log.
package playbilling;

import android.util.Log;

public final class BillingLogger {
    public final void logEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    public final void logError(Object event) {
        Log.w("BillingClient", String.valueOf(event));
    }
}
