/*
 * Logs each of three ad events (loaded, failed to load, interstitial shown) under one debug tag;
 * the failure's error object is ignored.
 */
package app.rating;

import ads.bridge.AdCallback;
import ads.model.AdError2;
import android.util.Log;

public final class AdLogListenerAlt extends AdCallback {
    @Override
    public void onAdLoaded() {
        Log.d("addlooaddedd", "onAdLoaded: ");
    }

    @Override
    public void onAdFailedToLoad(AdError2 adError) {
        Log.d("addlooaddedd", "onAdFailedToLoad: ");

    }

    @Override
    public void onInterstitialShow() {
        Log.d("addlooaddedd", "onInterstitialShow: ");

    }
}
