/*
 * Stand-in for the ad wrapper's interstitial show listener (com.ads.control; not rebuilt): hands
 * clicks and closes of a shown AppLovin interstitial to the app's callback.
 */
package ads.bridge;

import listeners.AdActionListener;
import max.BaseMaxListener;

public class AdDialogCallback implements AdActionListener {
    public final BaseMaxListener callback;

    public AdDialogCallback(BaseMaxListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
}
