/*
 * A one-argument callback that receives the RemoteAdSettings for a Splash screen. For premium
 * users it only writes false to the splash live data. Otherwise it may start loading the
 * onboarding interstitial into the static ActivityUtils.onboardingInterstitialAd slot with a
 * NoOpAdListener, choosing between two unit ids from AppClass.isUsingAdmob.
 */
package com.pelnemex.wrap.scan.activities;

import android.util.Log;

import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.utils.RemoteAdSettings;

import ads.bridge.AdLoadContext;
import ads.wrapper.InterstitialAd2;
import app.rating.ActivityUtils;
import app.rating.NoOpAdListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Loads the onboarding interstitial once the remote ad settings arrive.
public final class SplashOnboardingAction extends Lambda implements Function1 {
    public final Splash splash;

    public SplashOnboardingAction(Splash splash) {
        super(1);
        this.splash = splash;
    }

    @Override
    public final Object invoke(Object settings) {
        RemoteAdSettings remoteAdSettings = (RemoteAdSettings) settings;
        Intrinsics.checkNotNullParameter(remoteAdSettings, "it");
        if (!this.splash.isPremium) {
            Log.d("onboardinginterstitial", "onCreate: " + remoteAdSettings.getOn_boarding_inter().getValue());
            // Loads only if the onboarding was not seen yet, no ad object exists, the remote flag
            // is exactly 1 and the user is not ad-free. The onboarding shows it.
            if (!this.splash.isOnBoardingOpen() && ActivityUtils.onboardingInterstitialAd == null && remoteAdSettings.getOn_boarding_inter().getValue() == 1 && !ActivityUtils.isPurchased(this.splash)) {
                Log.d("showinteronboarding", "splashload: ");
                Intrinsics.checkNotNullParameter(splash, "<this>");
                InterstitialAd2 onboardingAd = ActivityUtils.onboardingInterstitialAd;
                // A null slot counts as not ready, so a load is started.
                if (!(onboardingAd != null ? onboardingAd.isReady() : false)) {
                    // isUsingAdmob is consulted only when AppClass.instance is set; otherwise
                    // useAdmob stays null and checkNotNull below throws.
                    Boolean useAdmob = AppClass.instance != null ? AppClass.isUsingAdmob(splash) : null;
                    Intrinsics.checkNotNull(useAdmob);
                    String adUnitId = useAdmob.booleanValue() ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" : "YOUR_MAX_AD_UNIT_ID";
                    // Once the returned ad is stored in the static slot, later runs skip loading,
                    // because the outer condition requires the slot to be null.
                    ActivityUtils.onboardingInterstitialAd = AdLoadContext.getInstance().loadInterstitial(splash, adUnitId, new NoOpAdListener());
                }
            }
        } else {
            // Premium users start no ad load; false is written to the splash live data instead.
            this.splash.getLiveData().setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
