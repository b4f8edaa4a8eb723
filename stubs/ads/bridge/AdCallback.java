/*
 * Stand-in for the ad wrapper's callback (com.ads.control AperoAdCallback; not rebuilt): every
 * event does nothing unless the app overrides it.
 */
package ads.bridge;

import ads.model.AdError2;
import ads.model.NativeAd2;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError2 adError) {
    }

    public void onAdFailedToShow() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    public void onInterstitialShow() {
    }

    public void onInterstitialLoadFailed() {
    }

    public void onNativeAdLoaded(NativeAd2 nativeAd) {
    }
}
