package app.ui.click;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.AdCallback;
import app.rating.AppState;
import ads.model.AdError2;
import ads.model.NativeAd2;

/**
 * Keeps the language-screen native ad in AppState.languageAd for a later screen to show.
 */
public final class LanguageAdCallback extends AdCallback {
    public final LauncherActivity activity;

    public LanguageAdCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Log.d("onAdClickedhh", "onAdClicked: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("language_ad_native_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        // On failure any earlier ad is dropped. Code that reads languageAd must treat null as "no
        // ad".
        AppState.languageAd = null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        AppState.languageAd = nativeAd;
        FirebaseAnalytics.getInstance(this.activity).logEvent("language_ad_native_view", null);
        Log.d("shownativelanguage", "onNativeAdLoaded: ");
    }
}
