/*
 * Logs the onboarding interstitial's view, click and exit events to Firebase. When the ad fails to
 * load or reports its next action, it opens NewActivity from the onboarding screen.
 */
package app.ui.click;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import ads.bridge.AdCallback;
import ads.model.AdError2;

public final class OnboardingInterstitialCallback extends AdCallback {
    public final OnBoardingActivity activity;

    public OnboardingInterstitialCallback(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        FirebaseAnalytics.getInstance(this.activity).logEvent("onboarding_inter_click", null);
    }

    @Override
    public final void onAdClosed() {
        FirebaseAnalytics.getInstance(this.activity).logEvent("onboarding_inter_exit_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError2) {
        Log.d("showinteronboarding", "onAdFailedToLoad: ");
        OnBoardingActivity onBoardingActivity = this.activity;
        // The onboarding activity is not finished here, and no flag stops repeats: each failure or
        // next-action call starts NewActivity again.
        onBoardingActivity.startActivity(new Intent(onBoardingActivity, NewActivity.class));
    }

    @Override
    public final void onAdLoaded() {
        Log.d("onAdLoaded123", "onAdLoaded: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("onboarding_inter_view", null);
    }

    @Override
    public final void onNextAction() {
        Log.d("showinteronboarding", "onNextAction: ");
        OnBoardingActivity onBoardingActivity = this.activity;
        // Same target as a failed load, so the onboarding flow reaches NewActivity whether the ad
        // loads or not.
        onBoardingActivity.startActivity(new Intent(onBoardingActivity, NewActivity.class));
    }
}
