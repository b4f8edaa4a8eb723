/*
 * Receives the full-screen events of a splash app-open ad, forwards them to the caller's
 * BaseAdmobListener, and closes the manager's splash dialog. When the ad is dismissed or fails to
 * show, the caller always gets onNextAction.
 */
package com.ads.qtonz.admob;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import admob.BaseAdmobListener;

import tracking.AdRevenueTracker;

public final class SplashAdCallback extends FullScreenContentCallback {
    /**
     * The caller's listener, the context used for click logging, and the manager whose splash
     * dialog and activity are used.
     */
    public final BaseAdmobListener callback;
    public final Context context;
    public final AppOpenManager manager;

    public SplashAdCallback(AppOpenManager manager, BaseAdmobListener adCallback, Context context) {
        this.callback = adCallback;
        this.context = context;
        this.manager = manager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        super.onAdClicked();
        // The click is logged with the splash unit id before the caller is notified.
        AdRevenueTracker.logClick(context, manager.splashAdId);
        callback.onAdClicked();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // The caller is told to move on first; the dialog is then dismissed only if the manager's
        // current activity is not destroyed.
        this.callback.onNextAction();
        if (this.manager.splashDialog != null && !this.manager.currentActivity.isDestroyed()) {
            try {
                this.manager.splashDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error is reported before onNextAction, so the caller sees the failure and then
        // proceeds.
        this.callback.onAdFailedToShow(adError);
        this.callback.onNextAction();
        if (this.manager.splashDialog != null && !this.manager.currentActivity.isDestroyed()) {
            try {
                this.manager.splashDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        // Only the listener is notified here; the splash dialog stays until dismissal or failure.
        this.callback.onAdShowed();
    }
}
