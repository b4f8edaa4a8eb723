/*
 * Stand-in for the ad wrapper's AppLovin app-open listener (com.ads.control; not rebuilt): logs the
 * app-open ad's events.
 */
package max;

import android.util.Log;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppOpenListener implements MaxAdListener {
    public final AppOpenMax owner;

    public AppOpenListener(AppOpenMax owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppOpenMax", "onAdLoaded");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppOpenMax", "onAdDisplayed");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppOpenMax", "onAdHidden");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppOpenMax", "onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppOpenMax", "onAdLoadFailed " + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppOpenMax", "onAdDisplayFailed " + error.getMessage());
    }
}
