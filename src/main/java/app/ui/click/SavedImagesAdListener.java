/*
 * Receives the native ad result started by SavedImagesAdCheck for the saved-images screen: a
 * failure hides the ad view, and a loaded ad is shown in that view and the native ad frame.
 */
package app.ui.click;

import android.view.View;

import com.pelnemex.wrap.scan.activities.SavedImages;

import ads.bridge.AdCallback;
import ads.bridge.AdLoadContext;
import ads.model.AdError2;
import ads.model.NativeAd2;
import kotlin.jvm.internal.Intrinsics;

public final class SavedImagesAdListener extends AdCallback {
    public final SavedImages activity;

    public SavedImagesAdListener(SavedImages activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdError2 error) {
        SavedImages savedImages = this.activity;
        View aperoNativeAdSavedImages = savedImages.getBinding().aperoNativeAdSavedImages;
        Intrinsics.checkNotNullExpressionValue(aperoNativeAdSavedImages, "bindings.aperoNativeAdSavedImages");
        // The view is set to GONE rather than INVISIBLE, so it takes no layout space.
        aperoNativeAdSavedImages.setVisibility(View.GONE);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
        AdLoadContext helper = AdLoadContext.getInstance();
        SavedImages savedImages = this.activity;
        helper.showNativeAd(savedImages, nativeAd, savedImages.getBinding().aperoNativeAdSavedImages, this.activity.getBinding().nativeAdFrame);
        // Setting showDownloadModule makes later ready signals in SavedImagesAdCheck skip loading
        // another ad.
        this.activity.showDownloadModule = true;
    }
}
