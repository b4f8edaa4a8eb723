package com.pelnemex.wrap.scan.activities;

import ads.bridge.AdLoadContext;

import adunits.InterstitialAdUnit;

import app.rating.ActivityUtils;
import app.rating.PreviewAdListener;

import jb.v_2;

import vb.j_2;
import vb.k_2;

// Shows the preview interstitial if one is ready, then opens the saved images.
public final class ImagePreviewInterstitialAction extends k_2 implements ub.a_2 {
    public final ImagePreviewActivity $this_showInterstitialAdIfEligible;

    public ImagePreviewInterstitialAction(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.$this_showInterstitialAdIfEligible = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        ImagePreviewActivity imagePreviewActivity = this.$this_showInterstitialAdIfEligible;
        InterstitialAdUnit mainAd = ActivityUtils.mainInterstitial;
        j_2.f(imagePreviewActivity, "<this>");
        // Drops the pending image before leaving so SavedImages does not see a stale one.
        if (imagePreviewActivity.getAppState().pendingImage != null) {
            imagePreviewActivity.getAppState().pendingImage = null;
        }
        OpenSavedImagesAction openSavedImages = new OpenSavedImagesAction(imagePreviewActivity);
        j_2.f(imagePreviewActivity, "<this>");
        InterstitialAdUnit previewAd = ActivityUtils.previewInterstitial;
        if (previewAd != null ? previewAd.isReady() : false) {
            AdLoadContext adManager = AdLoadContext.getInstance();
            InterstitialAdUnit previewAdToShow = ActivityUtils.previewInterstitial;
            // The listener receives the navigation action, so SavedImages opens after the ad
            // rather than before it.
            adManager.showInterstitial(imagePreviewActivity, previewAdToShow, new PreviewAdListener(imagePreviewActivity, openSavedImages), false);
        } else {
            openSavedImages.invoke();
        }
        return v_2.a;
    }
}
