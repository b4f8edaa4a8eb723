package debug;

/**
 * Billing test mode: while enabled, a purchase shows BillingTestDialog instead of the store.
 */
public final class EventLog {
    public static boolean enabled;
}
