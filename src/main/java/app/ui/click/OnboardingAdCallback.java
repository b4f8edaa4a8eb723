package app.ui.click;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.AdCallback;
import app.rating.AppState;
import ads.model.AdError2;
import ads.model.NativeAd2;

/**
 * Keeps the onboarding native ad in AppState.onboardingAd.
 */
public final class OnboardingAdCallback extends AdCallback {
    public final LauncherActivity activity;

    public OnboardingAdCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Log.d("onAdClickedhh", "onAdClicked: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("onboarding_ad_native_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError2) {
        // A failure only logs. onboardingAd keeps whatever it held before, which may be null or an ad
        // from an earlier load.
        Log.d("faliedwhy", "onAdFailedToLoad: ");
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        AppState.onboardingAd = nativeAd;
        FirebaseAnalytics.getInstance(this.activity).logEvent("onboarding_ad_native_view", null);
    }
}
