// Stand-in for Play Billing's internal log-event builder: an event is its text.
package logging;

import com.android.billingclient.api.BillingResult;

public final class MapUtils {
    public static String buildEvent(int eventType) {
        return "billing event " + eventType;
    }

    public static String buildErrorEvent(int reason, int operation, BillingResult result) {
        return "billing error " + reason + " in operation " + operation + ": " + result.a + " " + result.b;
    }
}
