/*
 * Stand-in for the ad wrapper's interstitial (com.ads.control ApInterstitialAd; not rebuilt):
 * ready once its load filled it, used up when shown.
 */
package ads.wrapper;

public class InterstitialAd2 {
    public final String adUnitId;
    public boolean ready;

    public InterstitialAd2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoaded() {
        return ready;
    }
}
