/*
 * Stand-in for the ad wrapper's AppLovin manager (com.ads.control AppLovin; not rebuilt): holds
 * the context set at start, loads the splash interstitial through the app's splash tasks and
 * shows it through the app's InterstitialAdListener (shown, then hidden at once).
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.AdDialogCallback;
import ads.bridge.MaxAdCallback;
import max.BaseMaxListener;

public class SplashAdLoader {
    private static SplashAdLoader instance;

    public Context context;
    public MaxInterstitialAd interstitialAd;
    public boolean delayElapsed;
    public boolean timedOut;
    public boolean loadingSplash;
    public Dialog dialog;
    public Handler handler;
    public Runnable timeoutTask;

    public static synchronized SplashAdLoader getInstance() {
        if (instance == null) {
            instance = new SplashAdLoader();
        }
        return instance;
    }

    public void loadSplashInterstitialAds(LauncherActivity activity, String adUnitId, long timeout, long delay, MaxAdCallback callback) {
        delayElapsed = false;
        timedOut = false;
        loadingSplash = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AdTaskRunnable(this, activity, callback), delay);
        if (timeout > 0) {
            timeoutTask = new SplashTimeoutRunnable(this, activity, callback);
            handler.postDelayed(timeoutTask, timeout);
        }
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (!timedOut && delayElapsed) {
                    showInterstitial(activity, callback);
                }
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
                if (timedOut) {
                    return;
                }
                handler.removeCallbacks(timeoutTask);
                callback.onAdFailedToLoad(error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        interstitialAd.loadAd();
    }

    public void showInterstitial(Activity activity, BaseMaxListener callback) {
        loadingSplash = false;
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        interstitialAd.setListener(new InterstitialAdListener(this, activity, new AdDialogCallback(callback), interstitialAd));
        interstitialAd.showAd();
    }
}
