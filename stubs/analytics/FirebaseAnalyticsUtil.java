/*
 * Stand-in for the ad wrapper's analytics helper (com.ads.control FirebaseAnalyticsUtil; not
 * rebuilt): events go to the log through the FirebaseAnalytics stand-in.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsUtil {
    public static final FirebaseAnalyticsUtil instance = new FirebaseAnalyticsUtil();

    public void logEvent(Bundle params, String name) {
        FirebaseAnalytics.getInstance(null).logEvent(name, params);
    }
}
