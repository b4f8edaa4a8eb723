/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; not rebuilt).
 * A load fills with a placeholder ad; show reports displayed, then hidden at once.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.bridge.AdLoadContext;

/**
 * showAd calls onAdHidden straight after onAdDisplayed, whereas the MAX SDK calls onAdHidden only
 * once the user closes the ad.
 */
abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdLoadContext.failLoads) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                return;
            }
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
