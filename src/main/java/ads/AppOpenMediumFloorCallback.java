/*
 * Writes its results into the AppOpenManager it was given: the in-flight flag, the medium floor
 * resume ad and that ad's load timestamp. A failure only clears the flag and writes a log line.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback for the medium floor app open ad; loadingMediumFloor is cleared on every outcome, and the ad is
 * kept only for non-splash loads.
 */
public final class AppOpenMediumFloorCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public final boolean isSplash;

    public AppOpenMediumFloorCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.loadingMediumFloor = false;
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.loadingMediumFloor = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Medium Floor " + ad.getAdUnitId());

        if (!isSplash) {
            // Splash loads leave resumeAdMediumFloor as it was.
            manager.resumeAdMediumFloor = ad;
            // AdEventHandler kind 0 pairs this callback with the ad, so its onPaidEvent can reach
            // the manager's application context and the ad's unit id.
            ad.setOnPaidEventListener(new AdEventHandler(0, this, ad));
            manager.resumeAdMediumFloorLoadTime = new Date().getTime();
        }
    }
}
