/*
 * Stand-in for the ad wrapper's banner view (com.ads.control.ads.bannerAds.AperoBannerAdView; not
 * rebuilt): shows a labelled placeholder; b(..) is the banner load the app calls, which reports
 * loaded (or failed when AdLoadContext.failLoads is set).
 */
package com.ads.control.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.bridge.AdCallback;
import ads.bridge.AdLoadContext;
import ads.model.AdError2;

public class AperoBannerAdView extends FrameLayout {
    public AperoBannerAdView(Context context) {
        this(context, null);
    }

    public AperoBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Banner ad");
        addView(label);
    }

    public static void b(Activity activity, String adUnitId, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdLoadContext.failLoads) {
                callback.onAdFailedToLoad(new AdError2("No fill"));
                return;
            }
            callback.onAdLoaded();
            callback.onAdImpression();
        });
    }
}
