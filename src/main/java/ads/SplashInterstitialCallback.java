/*
 * Load and show callback for the splash interstitial, sharing state with SplashDelayShowTask and
 * SplashTimeoutTask through the AdConfig owner. Once the timeout task sets timeLimitReached, late
 * load results are ignored. On load the ad is stored, and it is shown at once only if the delay
 * task has already set splashReady; otherwise the delay or timeout task shows it later. Failures
 * reach the wrapped callback together with onNextAction.
 */
package ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import admob.BaseAdmobListener;
import ads.bridge.AdmobAdListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import java.util.Calendar;

public final class SplashInterstitialCallback extends BaseAdmobListener {
    public final AdConfig owner;
    public final boolean showAd;
    public final Context context;
    public final BaseAdmobListener callback;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("AperoAdmob", "loadSplashInterstitalAds  end time loading error:" +
                Calendar.getInstance().getTimeInMillis() +
                "     time limit:" +
                owner.timeLimitReached);

        // By this point the timeout task has already shown the ad or called onNextAction, so a
        // late failure is ignored.
        if (owner.timeLimitReached) {
            return;
        }

        // With no callback, nothing is reported and the timeout task is left scheduled.
        if (callback != null) {
            // The next action comes before the failure, and the pending timeout task is removed so
            // it does not fire a second time.
            callback.onNextAction();

            if (owner.handler != null && owner.timeoutTask != null) {
                owner.handler.removeCallbacks(owner.timeoutTask);
            }

            if (error != null) {
                Log.e("AperoAdmob", "loadSplashInterstitalAds: load fail " + error.getMessage());
            }

            callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        // A failure to show is reported before onNextAction, the reverse of the order used for a
        // load failure.
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }

    @Override
    public final void onSplashLoaded(InterstitialAd ad) {
        Log.e("AperoAdmob", "loadSplashInterstitalAds  end time loading success:" +
                Calendar.getInstance().getTimeInMillis() +
                "     time limit:" +
                owner.timeLimitReached);

        // A load that finishes after the timeout is discarded, not stored.
        if (owner.timeLimitReached) {
            return;
        }

        // A null ad leaves interstitialAd unset, so a later delay or timeout task finds nothing to
        // show.
        if (ad != null) {
            owner.interstitialAd = ad;

            // If splashReady is false, the ad waits in interstitialAd for SplashDelayShowTask or
            // SplashTimeoutTask to show it.
            if (owner.splashReady) {
                if (showAd) {
                    owner.showSplashAd((AppCompatActivity) context, callback);
                } else {
                    callback.proceed();
                }

                Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on loaded ");
            }
        }
    }

    public SplashInterstitialCallback(AdConfig owner, LauncherActivity context, AdmobAdListener callback) {
        this.owner = owner;
        this.showAd = true;
        this.context = context;
        this.callback = callback;
    }
}
