/*
 * Forwards each paid event of an app open ad to AdRevenueTracker. The call passes the application
 * context, the ad value, the ad's unit id, its mediation adapter class name and the format 5.
 */
package events;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import tracking.AdRevenueTracker;

/**
 * Paid event of an app open ad (kind 0 resume, kind 1 splash): logs its revenue as format 5.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final AppOpenAd ad;

    public PaidEventListener(int kind, AppOpenAd.AppOpenAdLoadCallback loadCallback, AppOpenAd ad) {
        this.kind = kind;
        this.loadCallback = loadCallback;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The context comes from the AppOpenManager singleton's application, so that manager must
        // already hold its application when an event arrives.
        AdRevenueTracker.trackRevenue(AppOpenManager.getInstance().application.getApplicationContext(), adValue,
                ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), 5);
    }
}
