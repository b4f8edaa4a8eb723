package com.pelnemex.wrap.scan.activities;

import android.util.Log;

import ads.bridge.AdLoadContext;

import adunits.NativeAdUnit;

import jb.v_2;

import ub.l_2;

import vb.k_2;

// Shows the loaded native ad on the splash screen, or hides its container.
public final class SplashBannerAction extends k_2 implements l_2 {
    public final Splash this$0;

    public SplashBannerAction(Splash splash) {
        super(1);
        this.this$0 = splash;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAdUnit nativeAd = (NativeAdUnit) obj;
        if (nativeAd != null) {
            Log.d("isLoadedadss", "onResume: ");
            AdLoadContext.getInstance().showNativeAd(this.this$0, nativeAd, this.this$0.getBinding().adContainer, this.this$0.getBinding().adLoadingView);
        } else {
            // 8 is View.GONE, so the empty container takes no layout space.
            this.this$0.getBinding().adContainer.setVisibility(8);
        }
        return v_2.a;
    }
}
