/*
 * Runs one of two deferred tasks, chosen by kind when the object is built. Kind 0 checks the
 * splash loader's interstitial and then shows it, reports it ready, or records that the delay has
 * elapsed. Kind 1 passes the stored flag, listener, ad unit id and error to m_2.p. Both
 * constructors fill the same Object fields, and run() casts them back, so each field's type
 * depends on kind.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import ads.bridge.MaxAdCallback;
import max.BaseMaxListener;

public final class AdTaskRunnable implements Runnable {
    // 0: delayed splash interstitial check, 1: forwards the stored values to the SDK helper
    public final int kind;
    /**
     * Kind 0 stores the SplashAdLoader here, and kind 1 stores the MaxAdListener.
     */
    public final Object subject;
    /**
     * The kind-0 constructor always sets this to true, so run() shows a ready ad instead of only
     * calling onAdReady. Kind 1 keeps the caller's value.
     */
    public final boolean flag;
    /**
     * Kind 0 stores the launching activity here, which run() later casts to Activity to show the
     * ad. Kind 1 stores the ad unit id String.
     */
    public final Object argument;
    public final Object callback;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SplashAdLoader loader = (SplashAdLoader)this.subject;
                boolean flag = this.flag;
                Context context = (Context)this.argument;
                // The kind-0 constructor stores a MaxAdCallback, which is a BaseMaxListener.
                BaseMaxListener callback = (BaseMaxListener)this.callback;
                
                MaxInterstitialAd interstitialAd = loader.interstitialAd;
                // If there is no ad or it is not ready, nothing is shown, and delayElapsed records
                // that this check found nothing to show.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    Log.i("AppLovin", "loadSplashInterstitialAds:show ad on delay ");
                    if (flag) {
                        loader.showInterstitial((Activity)context, callback);
                    } else {
                        callback.onAdReady();
                    }
                } else {
                    Log.i("AppLovin", "loadSplashInterstitialAds: delay validate");
                    loader.delayElapsed = true;
                }
                
                return;
            }
            // Any kind other than 0 lands here. Only kinds 0 and 1 are ever built, and these casts
            // match the field types set by the kind-1 constructor.
            default: {
                m_2.p(
                    this.flag, (MaxAdListener)this.subject, (String)this.argument, (MaxError)this.callback
                );
            }
        }
    }

    public AdTaskRunnable(SplashAdLoader loader, LauncherActivity launcherActivity, MaxAdCallback maxAdCallback) {
        super();
        this.kind = 0;
        this.subject = loader;
        this.flag = true;
        this.argument = launcherActivity;
        this.callback = maxAdCallback;
    }

    public AdTaskRunnable(boolean flag, MaxAdListener maxAdListener, String adUnitId, MaxError maxError) {
        super();
        this.kind = 1;
        this.subject = maxAdListener;
        this.flag = flag;
        this.argument = adUnitId;
        this.callback = maxError;
    }
}
