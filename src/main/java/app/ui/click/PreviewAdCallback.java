/*
 * Fills the image preview screen's native ad slot. A loaded ad is logged and given, together with
 * the aperoNativeAds container and the shimmerContainer, to AdLoadContext.populateNativeAdView. A
 * failed load logs the error message and hides both views, and a click logs a Firebase event.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.ImagePreviewActivity;

import ads.bridge.AdCallback;
import ads.bridge.AdLoadContext;
import ads.model.AdError2;
import ads.model.NativeAd2;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdCallback extends AdCallback {
    public final ImagePreviewActivity activity;

    public PreviewAdCallback(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        FirebaseAnalytics.getInstance(this.activity).logEvent("preview_native_click", null);
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError) {
        // Reads adError.getMessage(), so the error passed in must not be null.
        Log.d("showingnative", "onAdFailedToLoad: " + adError.getMessage());
        View view = this.activity.getBinding().aperoNativeAds;
        Intrinsics.checkNotNullExpressionValue(view, "binding.aperoNativeAds");
        // Both the ad container and its shimmer placeholder are removed, so a failed load leaves
        // no empty slot.
        view.setVisibility(View.GONE);
        View view2 = this.activity.getBinding().shimmerContainer;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.shimmerContainer");
        view2.setVisibility(View.GONE);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        // The view event is logged when the ad arrives, before the ad is placed in the layout.
        FirebaseAnalytics.getInstance(this.activity).logEvent("preview_native_view", null);
        Log.d("showingnative", "onNativeAdLoaded: " + nativeAd);
        // Each getBinding() call is made afresh; the same two views hidden on failure are passed
        // here.
        AdLoadContext.getInstance().populateNativeAdView(this.activity, nativeAd, this.activity.getBinding().aperoNativeAds, this.activity.getBinding().shimmerContainer);
    }
}
