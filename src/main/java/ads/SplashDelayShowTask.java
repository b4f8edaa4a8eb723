/*
 * Runs after the splash delay and shares AdConfig state with the splash load callback. If the
 * interstitial has already loaded, it is shown, or the callback proceeds when showAd is false.
 * Otherwise splashReady is set, so SplashInterstitialCallback shows the ad when the load finishes.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import admob.BaseAdmobListener;
import ads.bridge.AdmobAdListener;

import com.pelnemex.wrap.scan.activities.LauncherActivity;

public final class SplashDelayShowTask implements Runnable {
    public final AdConfig owner;
    public final boolean showAd;
    public final Context context;
    public final BaseAdmobListener callback;

    @Override
    public final void run() {
        if (owner.interstitialAd != null) {
            Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on delay ");

            if (showAd) {
                owner.showSplashAd((AppCompatActivity) context, callback);
            } else {
                callback.proceed();
            }

        } else {
            Log.i("AperoAdmob", "loadSplashInterstitalAds: delay validate");
            // This flag hands the show decision to onSplashLoaded, which checks it.
            owner.splashReady = true;
        }
    }

    public SplashDelayShowTask(AdConfig owner, LauncherActivity context, AdmobAdListener callback) {
        this.owner = owner;
        this.showAd = true;
        this.context = context;
        this.callback = callback;
    }
}
