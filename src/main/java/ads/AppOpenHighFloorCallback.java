/*
 * Writes its results into the AppOpenManager it was given, so the manager holds the in-flight
 * flag, the resume ad and its load timestamp for other code to read. Failures change only that
 * flag and write a log line.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback for the high floor app open ad; loadingHighFloor is cleared on every outcome, and the ad is kept
 * only for non-splash loads.
 */
public final class AppOpenHighFloorCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public final boolean isSplash;

    public AppOpenHighFloorCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.loadingHighFloor = false;
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.loadingHighFloor = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor " + ad.getAdUnitId());

        if (!isSplash) {
            // Only resume loads replace resumeAd and get a paid listener: a CallbackWrapper of
            // kind 1, whose default branch reports revenue through this callback's manager.
            manager.resumeAd = ad;
            ad.setOnPaidEventListener(new CallbackWrapper(1, this, ad));
            // The timestamp is in milliseconds and is taken after the listener is attached.
            manager.resumeAdLoadTime = new Date().getTime();
        }
    }
}
