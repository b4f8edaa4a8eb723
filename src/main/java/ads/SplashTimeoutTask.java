/*
 * Runs when the splash load time limit expires. It first sets timeLimitReached so
 * SplashInterstitialCallback ignores later results. It then shows an ad that has already loaded,
 * or, if there is none, advances the callback and clears the loading flag.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import admob.BaseAdmobListener;
import ads.bridge.AdmobAdListener;

import com.pelnemex.wrap.scan.activities.LauncherActivity;

public final class SplashTimeoutTask implements Runnable {
    public final AdConfig owner;
    public final boolean showAd;
    public final Context context;
    public final BaseAdmobListener callback;

    public SplashTimeoutTask(AdConfig owner, LauncherActivity context, AdmobAdListener callback) {
        this.owner = owner;
        this.showAd = true;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Log.e("AperoAdmob", "loadSplashInterstitalAds: on timeout");
        // Set before anything else, so any load callback that arrives afterwards returns early.
        owner.timeLimitReached = true;

        if (owner.interstitialAd != null) {
            Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on timeout ");

            if (showAd) {
                owner.showSplashAd((AppCompatActivity)context, callback);
            } else {
                callback.proceed();
            }

        } else if (callback != null) {
            callback.onNextAction();
            owner.loading = false;
        }
    }
}
