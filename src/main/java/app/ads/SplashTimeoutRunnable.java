/*
 * Handles the splash interstitial timeout. It marks the loader as timed out, then shows a ready ad
 * or reports it ready. With no ready ad, it tells the callback the ad closed and clears
 * loadingSplash.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.MaxAdCallback;
import max.BaseMaxListener;

public final class SplashTimeoutRunnable implements Runnable {
    public final SplashAdLoader controller;
    public final boolean showWhenReady;
    public final Context context;
    public final BaseMaxListener callback;

    @Override
    public final void run() {
        SplashAdLoader loader = this.controller;
        boolean showWhenAvailable = this.showWhenReady;
        Context context = this.context;
        BaseMaxListener callback = this.callback;
        loader.getClass();
      
        Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
        // timedOut is set before the readiness check, so it is set even when an ad is then shown.
        loader.timedOut = true;
        MaxInterstitialAd interstitialAd = loader.interstitialAd;
        if (interstitialAd != null && interstitialAd.isReady()) {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
            if (showWhenAvailable) {
                loader.showInterstitial((Activity)context, callback);
            } else {
                callback.onAdReady();
            }
        } else if (callback != null) {
            callback.onAdClosed();
            loader.loadingSplash = false;
        }
    }

    public SplashTimeoutRunnable(SplashAdLoader splashAdLoader, LauncherActivity launcherActivity, MaxAdCallback maxAdCallback) {
        super();
        this.controller = splashAdLoader;
        // This constructor always sets true, so run() shows a ready ad instead of only calling
        // onAdReady.
        this.showWhenReady = true;
        this.context = launcherActivity;
        this.callback = maxAdCallback;
    }
}
