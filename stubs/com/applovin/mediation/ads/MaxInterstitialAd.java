/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; not rebuilt).
 */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
