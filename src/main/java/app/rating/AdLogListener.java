/*
 * Logs the ad load, load-failure and interstitial-show callbacks under one debug tag, without
 * acting on them or reading the error passed in.
 */
package app.rating;

import ads.bridge.AdCallback;
import ads.model.AdError2;
import android.util.Log;

public final class AdLogListener extends AdCallback {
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
