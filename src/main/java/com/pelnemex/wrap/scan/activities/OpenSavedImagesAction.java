package com.pelnemex.wrap.scan.activities;

import android.content.Intent;

import jb.v_2;

import vb.k_2;

// Opens the saved images screen and closes the preview.
public final class OpenSavedImagesAction extends k_2 implements ub.a_2 {
    public final ImagePreviewActivity $this_showInterstitialAdIfEligible;

    public OpenSavedImagesAction(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.$this_showInterstitialAdIfEligible = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        ImagePreviewActivity imagePreviewActivity = this.$this_showInterstitialAdIfEligible;
        imagePreviewActivity.startActivity(new Intent(imagePreviewActivity, (Class<?>) SavedImages.class));
        this.$this_showInterstitialAdIfEligible.finish();
        return v_2.a;
    }
}
