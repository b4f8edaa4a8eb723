package com.pelnemex.wrap.scan.activities;

import android.util.Log;

import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.utils.RemoteAdSettings;

import ads.bridge.AdLoadContext;

import adunits.InterstitialAdUnit;

import app.rating.ActivityUtils;
import helpers.InterstitialLoadCallback;

import jb.v_2;

import ub.l_2;

import vb.j_2;
import vb.k_2;

// Loads the onboarding interstitial once the remote ad settings arrive.
public final class SplashOnboardingAction extends k_2 implements l_2 {
    public final Splash this$0;

    public SplashOnboardingAction(Splash splash) {
        super(1);
        this.this$0 = splash;
    }

    @Override
    public final Object invoke(Object obj) {
        RemoteAdSettings remoteAdSettings = (RemoteAdSettings) obj;
        j_2.f(remoteAdSettings, "it");
        if (!this.this$0.adsDisabled) {
            Log.d("onboardinginterstitial", "onCreate: " + remoteAdSettings.getOn_boarding_inter().getValue());
            // Loads only if not yet handled, no ad object exists, the remote flag is exactly 1 and
            // the user is not ad-free.
            if (!this.this$0.onboardingAdHandled && ActivityUtils.onboardingInterstitial == null && remoteAdSettings.getOn_boarding_inter().getValue() == 1 && !ActivityUtils.isAdFree(this.this$0)) {
                Log.d("showinteronboarding", "splashload: ");
                Splash splash = this.this$0;
                j_2.f(splash, "<this>");
                InterstitialAdUnit onboardingAd = ActivityUtils.onboardingInterstitial;
                if (!(onboardingAd != null ? onboardingAd.isReady() : false)) {
                    // Null when AppClass has no instance; the following check then throws instead
                    // of picking a network.
                    Boolean useAdmob = AppClass.instance != null ? AppClass.isUsingAdmob(splash) : null;
                    j_2.c(useAdmob);
                    // The AdMob ID is used when isUsingAdmob is true, otherwise the other
                    // network's ID.
                    String adUnitId = useAdmob.booleanValue() ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" : "YOUR_MAX_AD_UNIT_ID";
                    ActivityUtils.onboardingInterstitial = AdLoadContext.getInstance().loadInterstitial(splash, adUnitId, new InterstitialLoadCallback());
                }
            }
        } else {
            // Setting this false ends the splash's wait for an ad.
            this.this$0.waitingForAd.setValue(Boolean.FALSE);
        }
        return v_2.a;
    }
}
