/*
 * Turns splash interstitial events on a LauncherActivity into analytics and navigation. Load,
 * click and close events only log Firebase Analytics events, while onAdFailedToLoad and
 * onNextAction each start the next screen and then finish the launcher. The target comes from the
 * static AppState.isLoading flag as it stands when the event arrives. onNextAction also hides the
 * splash progress view and reads the activity's bindings, which must already be set.
 */
package app.ui.click;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.LauncherActivity;
import com.pelnemex.wrap.scan.activities.Splash;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import ads.bridge.AdCallback;
import app.rating.ActivityUtils;
import app.rating.AppState;
import app.rating.RemoteConfigFetcher;
import app.viewbinding.LottieAnimationBinding;
import ads.model.AdError2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash interstitial callback for LauncherActivity. A failed load and onNextAction both leave the
 * launcher: to NewActivity when AppState.isLoading is set, otherwise to Splash.
 * A failed load reports both; whichever comes second finds the launcher finishing and stays put.
 */
public final class AdEventCallback extends AdCallback {
    /**
     * The launcher this callback logs against, navigates from and finishes.
     */
    public final LauncherActivity activity;

    public AdEventCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Log.d("onAdLoaded123", "onAdClicked: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("splash_ad_inter_click", null);
    }

    @Override
    public final void onAdClosed() {
        Log.d("movetonext", "onAdClosed: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("splash_ad_inter_exit_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        Log.d("movetonext", "onAdFailedToLoad: ");
        if (this.activity.isFinishing()) {
            return;
        }
        // Unlike onNextAction, this path neither hides the splash progress view nor calls
        // ActivityUtils.disableAppOpenAd before opening NewActivity.
        if (AppState.isLoading) {
            Intent intent = new Intent(this.activity, NewActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        Intent intent = new Intent(this.activity, Splash.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdLoaded() {
        Log.d("onAdLoaded123", "onAdLoaded: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("splash_ad_inter_view", null);
    }

    @Override
    public final void onInterstitialShow() {
        Log.d("movetonext", "onInterstitialShow: ");
    }

    @Override
    public final void onNextAction() {
        Log.d("movetonext", "onNextAction: ");
        // Reading the field cannot fail. An unset bindings only throws further down, after the
        // finishing check, so a launcher that is already closing returns quietly even without
        // bindings.
        LottieAnimationBinding lottieAnimationBinding = this.activity.bindings;
        if (this.activity.isFinishing()) {
            return;
        }
        if (lottieAnimationBinding != null) {
            View splashProgress = lottieAnimationBinding.splashProgress;
            Intrinsics.checkNotNullExpressionValue(splashProgress, "bindings.splashProgress");
            splashProgress.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder("onNextAction:1 ");
            // Only logged: the remote native get-start value does not affect which screen opens.
            sb.append(RemoteConfigFetcher.defaultSettings.getNativeGetStart().getValue());
            Log.d("getRemoteValuess", sb.toString());
            if (AppState.isLoading) {
                // Only the NewActivity route disables the app open ad; the Splash route below does
                // not.
                ActivityUtils.disableAppOpenAd();
                LauncherActivity launcherActivity = this.activity;
                launcherActivity.startActivity(new Intent(launcherActivity, NewActivity.class));
                this.activity.finish();
                return;
            }
            LauncherActivity launcherActivity = this.activity;
            launcherActivity.startActivity(new Intent(launcherActivity, Splash.class));
            this.activity.finish();
            return;
        }
        // Throws the Kotlin uninitialized-property exception when bindings was never set, so
        // neither navigation nor finish happens.
        Intrinsics.throwUninitializedPropertyAccessException("bindings");
        throw null;
    }
}
