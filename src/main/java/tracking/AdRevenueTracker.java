/*
 * Sends two kinds of ad events to Firebase Analytics: a paid impression with the ad's value,
 * currency, unit, network and format, and a click with only the unit id.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs paid ad impressions and ad clicks to analytics. Formats: 1 banner, 3 native, 5 app open.
 */
public final class AdRevenueTracker {
    public static void trackRevenue(Context context, AdValue adValue, String adUnitId, String adapter, int format) {
        Bundle params = new Bundle();
        // The value is logged in micro-units as AdValue reports it, so 0.0025 of a currency unit
        // is logged as 2500.
        params.putLong("valuemicros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        params.putString("adunitid", adUnitId);
        params.putString("network", adapter);
        params.putInt("ad_format", format);
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }

    public static void logClick(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }
}
