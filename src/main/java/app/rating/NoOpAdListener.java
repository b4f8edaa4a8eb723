/*
 * Ad callback that ignores load, load-failure and interstitial-show events, for callers needing
 * some listener.
 */
package app.rating;

import ads.bridge.AdCallback;
import ads.model.AdError2;

public final class NoOpAdListener extends AdCallback {
    @Override
    public void onInterstitialShow() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(AdError2 adError) {

    }
}
