/*
 * Handles native ad events on the settings screen and logs clicks and views to Firebase Analytics.
 * A failed load logs the error message and hides the settings ad view; a loaded ad is shown in
 * that view together with the shimmer container.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.Setting;

import ads.bridge.AdCallback;
import ads.bridge.AdLoadContext;
import ads.model.AdError2;
import ads.model.NativeAd2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingAdListener extends AdCallback {
    public final Setting activity;

    public SettingAdListener(Setting activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        FirebaseAnalytics.getInstance(this.activity).logEvent("setting_native_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        // The message is read from adError, so a null error throws here before the view is hidden;
        // the trailing space is part of the logged text.
        Log.d("admobnative", "onAdFailedToLoad:" + adError.getMessage() + ' ');
        Setting activity = this.activity;
        View aperoNativeAdSettings = activity.getBinding().aperoNativeAdSettings;
        Intrinsics.checkNotNullExpressionValue(aperoNativeAdSettings, "binding.aperoNativeAdSettings");
        aperoNativeAdSettings.setVisibility(View.GONE);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        // The view event is logged before the ad is handed to showNativeAd.
        FirebaseAnalytics.getInstance(this.activity).logEvent("setting_native_view", null);
        AdLoadContext helper = AdLoadContext.getInstance();
        Setting activity = this.activity;
        helper.showNativeAd(activity, nativeAd, activity.getBinding().aperoNativeAdSettings, this.activity.getBinding().shimmerContainer);
    }
}
