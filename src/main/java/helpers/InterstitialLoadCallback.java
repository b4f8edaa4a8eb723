package helpers;

import android.util.Log;

import ads.bridge.AdCallback;
import ads.model.AdError2;

/**
 * Load callback of the onboarding interstitial that Splash preloads; only logs.
 */
public final class InterstitialLoadCallback extends AdCallback {
    @Override
    public final void onAdLoaded() {
        Log.d("showinteronboarding", "onAdLoaded: ");
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        // A failure is only logged; no retry starts from here.
        Log.d("showinteronboarding", "onAdFailedToLoad: " + adError);
    }
}
