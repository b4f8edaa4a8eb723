/*
 * Loads and shows a Google app-open ad for the whole app. fetchAd requests an AppOpenAd only when
 * the app-open setting is 1, the user is not premium, no ad is cached and the network is up, and
 * the load callback caches the result in appOpenAd. The activity callbacks keep currentActivity on
 * the latest started or resumed activity. On each ON_START event, onStateChanged shows the cached
 * ad on that activity unless it is Splash or TrendingPlayerActivity, the user is premium, or an ad
 * is already showing.
 */
package com.pelnemex.wrap.scan.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.OpenAppCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.activities.Splash;
import com.pelnemex.wrap.scan.activities.TrendingPlayerActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import state.AdState;

import utils.AppUtils;

public final class OpenApp implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * globalClass and context hold the same AppClass; context is the one null-checked and handed
     * to the ad loader.
     */
    public final AppClass globalClass;

    public OpenAppCallback fullScreenCallback;
    public AppClass context;
    public AppOpenAd appOpenAd;
    public final String tag = "AppOpenManager";
    /**
     * Set just before show is called, so a later ON_START seen while it is still true shows no
     * second ad.
     */
    public boolean isShowingAd = false;
    public Activity currentActivity;

   public OpenApp(AppClass context) {
        this.globalClass = context;
        this.context = globalClass;
        context.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.A.x.a(this);
   }

    public final void fetchAd() {
        Logger.Printer Log = Logger.printer;
        Log.tag(tag);
        boolean available = isAdAvailable();
        AppConfig config = AppConfig.INSTANCE;
        // Logs the inputs of every check before any of them runs, so skipped loads still leave a
        // trace.
        Log.log("fetchAd " + available + " | " + AppConfig.settings.getAppOpen().getValue() + " | " + AppUtils.isPremium(globalClass) + " | " + AppUtils.isNetworkAvailable(globalClass));
        // Only load when app-open ads are enabled and the user still sees ads
        if (AppConfig.settings.getAppOpen().getValue() != 1 || AppUtils.isPremium(globalClass)) {
            return;
        }
        // With an ad already cached, no second request is made.
        if (isAdAvailable()) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(globalClass)) {
            return;
        }
        Logger.Printer log = Logger.printer;
        log.tag(tag);
        log.log("loading...");
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                Logger.Printer log = Logger.printer;
                log.tag(tag);
                log.log("error");
            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                Logger.Printer log = Logger.printer;
                log.tag(tag);
                log.log("loaded");
            }
        };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        String id = globalClass.getString(R.string.app_open_ad);
        AppClass appClass = context;
        // Throws a NullPointerException if the public context field was set to null.
        Intrinsics.checkNotNull(appClass);
        AppOpenAd.load(appClass, id, request, loadCallback);
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

    // Shows a loaded app-open ad when the app comes back to the foreground
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_START reaches the show logic; every other process event is ignored.
        if (event == Lifecycle.Event.ON_START) {
            Activity activity = currentActivity;
            if (activity != null && !(activity instanceof Splash) && !(activity instanceof TrendingPlayerActivity) && !AppUtils.isPremium(globalClass)) {
                Logger.Printer log = Logger.printer;
                log.tag(tag);
                log.log("showAdIfAvailable: " + isShowingAd + " | " + isAdAvailable() + " | " + AdState.isAdShowing);
                // Both the local flag and the shared AdState.isAdShowing must be false, so this ad
                // is not shown over another ad marked there.
                if (!isShowingAd && !AdState.isAdShowing && isAdAvailable()) {
                    log.tag(tag);
                    log.log("Will show ad.");
                    OpenAppCallback callback = fullScreenCallback = new OpenAppCallback(this);
                    AppOpenAd appOpenAdNonNull = appOpenAd;
                    if (appOpenAdNonNull != null) {
                        appOpenAdNonNull.c(callback);
                        Activity current = currentActivity;
                        // If the tracked activity is gone by now, nothing is shown and isShowingAd
                        // stays false.
                        if (current != null) {
                            isShowingAd = true;
                            appOpenAdNonNull.show(current);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity p0, Bundle p1) {
    }

    @Override
    public final void onActivityDestroyed(Activity p0) {
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity keeps a newer reference.
        if (currentActivity == p0) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity p0) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Started and resumed both update the reference, so the most recent of either event
        // decides where an ad appears.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity p0, Bundle p1) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity p0) {
    }
}
