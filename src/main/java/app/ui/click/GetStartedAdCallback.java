/*
 * Publishes the get-started native ad through the shared AppState.adLiveData, so its observers
 * receive either the ad or null. Firebase events are logged for the ad's view and click.
 */
package app.ui.click;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.AdCallback;
import app.rating.AppState;
import ads.model.AdError2;
import ads.model.NativeAd2;

public final class GetStartedAdCallback extends AdCallback {
    public final LauncherActivity activity;

    public GetStartedAdCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Log.d("onAdClickedhh", "onAdClicked: ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("get_started_ad_native_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        Log.d("isLoadedadss", "onAdFailedToLoad:" + adError + " ");
        // A failure replaces any earlier ad with null, so readers of adLiveData must treat null as
        // no ad.
        AppState.adLiveData.setValue((NativeAd2) null);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        Log.d("isLoadedadss", "onNativeAdLoaded: ");
        AppState.adLiveData.setValue(nativeAd);
        FirebaseAnalytics.getInstance(this.activity).logEvent("get_started_ad_native_view", null);
    }
}
