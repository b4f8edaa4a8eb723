/*
 * A Kotlin no-argument callback that leaves the image preview. It clears the bitmap kept in shared
 * app state and builds an OpenSavedImagesAction for the same activity. If the saved interstitial
 * is ready, it shows that ad with a PreviewAdListener carrying the action; otherwise it runs the
 * action at once.
 */
package com.pelnemex.wrap.scan.activities;

import ads.bridge.AdLoadContext;

import ads.wrapper.InterstitialAd2;

import app.rating.ActivityUtils;
import app.rating.PreviewAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shows the preview interstitial if one is ready, then opens the saved images.
public final class ImagePreviewInterstitialAction extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public ImagePreviewInterstitialAction(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The null check only skips a write that would change nothing; either way the bitmap is
        // null afterwards.
        if (activity.getAppState().bitmap != null) {
            activity.getAppState().bitmap = null;
        }
        OpenSavedImagesAction openSavedImages = new OpenSavedImagesAction(activity);
        Intrinsics.checkNotNullParameter(activity, "<this>");
        InterstitialAd2 previewAd = ActivityUtils.saveInterstitialAd;
        // A null ad counts as not ready, so the saved images screen opens directly in the else
        // branch.
        if (previewAd != null ? previewAd.isReady() : false) {
            AdLoadContext adManager = AdLoadContext.getInstance();
            InterstitialAd2 previewAdToShow = ActivityUtils.saveInterstitialAd;
            adManager.showInterstitial(activity, previewAdToShow, new PreviewAdListener(activity, openSavedImages), false);
        } else {
            openSavedImages.invoke();
        }
        return Unit.INSTANCE;
    }
}
