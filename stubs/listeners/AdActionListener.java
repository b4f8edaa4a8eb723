/*
 * Stand-in for the ad wrapper's interstitial show listener (com.ads.control; not rebuilt).
 */
package listeners;

public interface AdActionListener {
    void onAdClicked();

    void onAdClosed();
}
