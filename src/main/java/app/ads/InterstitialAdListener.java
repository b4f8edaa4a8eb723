/*
 * Reacts to the lifecycle events of one interstitial for a SplashAdLoader. Clicks are logged to
 * AdRevenueTracker and passed on. A failed display or a hidden ad reports closing to the callback
 * and dismisses the loader's dialog. A display sets the shared AppOpenMax showing flag and saves
 * the impression time. Load events are ignored. The context must be an AppCompatActivity, because
 * onAdHidden casts it to read its lifecycle state.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.bridge.AdDialogCallback;

import tracking.AdRevenueTracker;

import listeners.AdActionListener;

public final class InterstitialAdListener implements MaxAdListener {
    public final SplashAdLoader controller;
    public final Context context;
    public final AdActionListener callback;
    public final boolean reloadOnHide;
    public final MaxInterstitialAd ad;

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // The click is logged even when no callback is set.
        AdRevenueTracker.logClick(this.context, maxAd.getAdUnitId());
        AdActionListener callback = this.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
        this.controller.getClass();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("AppLovin", new StringBuilder("onAdDisplayFailed: ").append(maxError.getMessage()).toString());
        AdActionListener callback = this.callback;
        // The dialog is dismissed only inside this check, so with a null callback it stays open.
        if (callback != null) {
            callback.onAdClosed();
            Dialog dialog = this.controller.dialog;
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // This flag lives on the AppOpenMax singleton, so other code can see it. onAdHidden clears
        // it again.
        AppOpenMax.getInstance().interstitialShowing = true;
        Context context = this.context;
        // The time is in epoch milliseconds and apply() writes asynchronously.
        context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AppOpenMax.getInstance().interstitialShowing = false;
        // Closing is reported only while the activity is at least RESUMED. If the ad is hidden
        // while the activity is paused or stopped, onAdClosed is not called and the dialog stays
        // open, but the showing flag above is still cleared.
        if (this.callback != null && ((AppCompatActivity)this.context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            this.callback.onAdClosed();
            if (this.reloadOnHide) {
                this.controller.getClass();
                if (this.ad != null && !this.ad.isReady()) {
                    this.ad.loadAd();
                }
            }
            Dialog dialog = this.controller.dialog;
            if (dialog != null) dialog.dismiss();
        }
        // The state is logged in every case, so it shows why closing was skipped when the activity
        // was not resumed.
        Log.d("AppLovin", new StringBuilder("onAdHidden: ").append(((AppCompatActivity)this.context).getLifecycle().getCurrentState()).toString());
    }

    public InterstitialAdListener(SplashAdLoader controller, Context context, AdDialogCallback callback, MaxInterstitialAd ad) {
        super();
        this.controller = controller;
        this.context = context;
        // The AdDialogCallback is kept as an AdActionListener, so only the click and close calls
        // are used.
        this.callback = callback;
        this.reloadOnHide = false;
        this.ad = ad;
    }
}
