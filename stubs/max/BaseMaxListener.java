/*
 * Stand-in for the ad wrapper's AppLovin callback (com.ads.control AppLovinCallback; not
 * rebuilt): every event does nothing unless overridden.
 */
package max;

import com.applovin.mediation.MaxError;

public abstract class BaseMaxListener {
    public void onInitialized() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(MaxError error) {
    }

    public void onAdFailedToShow(MaxError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** The splash ad is loaded and may be shown. */
    public void onAdReady() {
    }
}
