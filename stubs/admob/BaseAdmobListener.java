/*
 * Stand-in for the ad wrapper's AdMob callback (com.ads.control AdCallback; not rebuilt): every
 * event does nothing unless overridden.
 */
package admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class BaseAdmobListener {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    /** The splash ad is loaded and may be shown. */
    public void proceed() {
    }

    public void onSplashLoaded(InterstitialAd ad) {
    }
}
