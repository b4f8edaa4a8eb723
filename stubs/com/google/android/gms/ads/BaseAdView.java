/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; not rebuilt).
 * A banner loads a placeholder: the view shows a label.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.bridge.AdLoadContext;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidEventListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /**
     * Unlike the real Google Mobile Ads SDK, loadAd fetches nothing: it posts a text label, or a
     * code-3 failure when AdLoadContext.failLoads is set.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (AdLoadContext.failLoads) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", "placeholder"));
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Banner ad");
            removeAllViews();
            addView(label);
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
