package tracking;

/**
 * The AppsFlyer tracking holder; created once, before the first purchase event is sent.
 */
public final class AppsFlyerTracker {
    /**
     * This is null until it is set from outside; nothing here creates it.
     */
    public static AppsFlyerTracker instance;
}
