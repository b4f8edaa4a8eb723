package com.pelnemex.wrap.scan.activities;

import android.util.Log;
import android.view.View;

import ads.bridge.AdLoadContext;
import ads.model.NativeAd2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shows the loaded native ad on the splash screen, or hides its container.
public final class SplashBannerAction extends Lambda implements Function1 {
    public final Splash splash;

    public SplashBannerAction(Splash splash) {
        super(1);
        this.splash = splash;
    }

    @Override
    public final Object invoke(Object ad) {
        NativeAd2 nativeAd = (NativeAd2) ad;
        if (nativeAd != null) {
            Log.d("isLoadedadss", "onResume: ");
            AdLoadContext.getInstance().showNativeAd(this.splash, nativeAd, this.splash.getBindings().aperoNativeAds, this.splash.getBindings().shimmerContainer);
        } else {
            // GONE, so the empty container takes no layout space.
            this.splash.getBindings().aperoNativeAds.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
