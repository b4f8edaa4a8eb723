/*
 * Loads and shows app-open ads in two slots, one for the splash screen and one shown when the app
 * returns to the foreground. Activity lifecycle callbacks keep currentActivity pointing at the
 * latest started or resumed activity. The process ON_START event drives onResume, which either
 * shows a fresh resume ad over a loading dialog or calls fetchAd to load one. The ad slots, load
 * times, dialogs and flags are public fields that SplashAdShowTask, ResumeAdCallback and
 * SplashAdCallback read and write. Before loading or showing, application and the ad ids must be
 * set, and onResume does nothing until initialized is true.
 */
package com.ads.qtonz.admob;

import events.PaidEventListener;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import app.billing.PurchaseManager;

import dialogs.LoadingDialog;
import dialogs.SplashDialog;

import admob.BaseAdmobListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import tasks.SplashAdShowTask;

import handlers.ResumeAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The single shared instance, created lazily by getInstance; volatile makes a newly created
     * instance visible to other threads.
     */
    public static volatile AppOpenManager INSTANCE;
    /**
     * Loaded ad for each slot; null until a load succeeds, and checked together with its load time
     * by isAdAvailable.
     */
    public AppOpenAd resumeAd = null;
    public AppOpenAd splashAd = null;

    public Application application;
    public String resumeAdId;
    public String splashAdId;

    public Activity currentActivity;

    /**
     * Times in epoch milliseconds when each slot's ad arrived; 0 means nothing has loaded yet.
     */
    public long resumeAdLoadTime = 0;
    public long splashAdLoadTime = 0;
    public boolean initialized = false;
    public boolean resumeEnabled = true;

    public boolean interstitialShowing = false;
    /**
     * A one-shot skip: onResume clears it on the next foreground start and shows no ad that time.
     */
    public boolean resumeDisabledByAction = false;

    /** Loading flags of the high and medium floor resume loads, and the medium floor ad. */
    public boolean loadingHighFloor = false;
    public boolean loadingMediumFloor = false;
    public AppOpenAd resumeAdMediumFloor = null;
    public long resumeAdMediumFloorLoadTime = 0;

    /**
     * Replaced on every fetchAd call that reaches the load step; each instance writes into the
     * slot chosen by that call's isSplash.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, and checked in onResume so no resume ad is shown while it is true.
     */
    public static boolean resumeAdShowing;

    public LoadingDialog loadingDialog = null;
    public SplashDialog splashDialog = null;
    /**
     * Activities on which resume ads are never shown; onResume matches entries by fully qualified
     * class name.
     */
    public final ArrayList<Class> disabledActivities;

    private AppOpenManager() {
        new Runnable() {
            @Override
            public void run() {
                Log.e("AppOpenManager", "timeout load ad ");
            }
        };
        // The list starts empty, so by default resume ads may appear on any activity.
        disabledActivities = new ArrayList<>();
    }

    /**
     * Synchronized, so two threads calling this at the same time cannot both create an instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppOpenManager();
        }
        return INSTANCE;
    }

    public final void dismissLoadingDialog() {
        // Exceptions from dismiss are printed and ignored, so callers can call this even when the
        // dialog may no longer be attached.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void fetchAd(boolean isSplash) {
        Log.d("AppOpenManager", "fetchAd: isSplash = " + isSplash);

        // Not load ads when user is out premium, or remove ads
        PurchaseManager adSettings = PurchaseManager.getInstance();
        application.getApplicationContext();
        // Once a purchase has completed, no ads of either kind are loaded.
        if (adSettings.purchaseCompleted) {
            return;
        }

        // A slot whose ad is still fresh is not reloaded, so repeated calls keep the existing ad.
        if (isAdAvailable(isSplash)) {
            return;
        }

        Log.d("AppOpenManager", "fetchAd: loadadssss = " + resumeAdId + "->" + isSplash);
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                Log.d("AppOpenManager", "onAppOpenAdLoaded: isSplash = " + isSplash);
//                     Called when an app open ad has loaded.
                if (!isSplash) {
                    resumeAd = ad;
                   resumeAd.setOnPaidEventListener(new PaidEventListener(0, this, ad));
                    // The load time starts the four-hour freshness window that isAdAvailable
                    // checks.
                    resumeAdLoadTime = (new Date()).getTime();
                } else {
                    splashAd = ad;
                    splashAd.setOnPaidEventListener(new PaidEventListener(1, this, ad));
                    splashAdLoadTime = (new Date()).getTime();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + loadAdError.getMessage());
            }
        };
        // The test-id warning needs an activity context; without one the warning is skipped, but
        // the load below still runs.
        if(currentActivity != null) {
            if (PurchaseManager.getInstance().purchaseCompleted) {
                return;
            }
            // The slot's configured id is looked up in the R.array.list_id_test string array; a
            // match raises a warning notification.
            if (Arrays.asList(currentActivity.getResources().getStringArray(R.array.list_id_test)).contains(isSplash ? splashAdId : resumeAdId)) {
                // Warn with a notification when a test ad unit id is configured
                Context context = currentActivity;
                String adId = isSplash ? splashAdId : resumeAdId;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warning_ads");
                builder.setContentTitle("Found test ad id");
                // Both warnings name the offending ad id.
                builder.setContentText((isSplash ? "Splash Ads: " : "AppResume Ads: ") + adId);
                builder.setSmallIcon(R.drawable.ic_warning);
                Notification notification = builder.build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // FLAG_AUTO_CANCEL removes the notification when the user taps it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Notification channels exist only from Android O (API 26), so the channel is
                // created only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
                // Splash warnings use id 0 and resume warnings id 1, so a repeat warning replaces
                // only the earlier one for its own slot.
                notificationManager.notify(!isSplash ? 1 : 0, notification);
            }
        }
        AdRequest request = new AdRequest.Builder().build();
        // The load uses the application context, so it does not depend on the current activity,
        // and the result arrives in loadCallback.
        AppOpenAd.load(application, isSplash ? splashAdId : resumeAdId, request, 1, loadCallback);
    }

    public final boolean isAdAvailable(boolean isSplash) {
        long time = isSplash ? splashAdLoadTime : resumeAdLoadTime;
        long timeElapsed = (new Date()).getTime() - time;
        // The window is 60 × 60000 × 4 = 14,400,000 ms. An ad loaded three hours ago (10,800,000
        // ms) still counts, but one loaded five hours ago does not. With load time 0, the elapsed
        // time is the whole epoch offset, so the result is false.
        boolean wasLoadTimeLessThanNHoursAgo = timeElapsed < (60 * 60000L * 4);
        Log.d("AppOpenManager", "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);
        return (isSplash ? splashAd != null : resumeAd != null)  && wasLoadTimeLessThanNHoursAgo;
    }

    /**
     * If no splash ad is loaded, the caller moves on at once. Otherwise a splash dialog covers the
     * screen and SplashAdShowTask runs 800 ms later with the callback and context.
     */
    public final void showSplashAd(final Context context, final BaseAdmobListener adCallback) {
        Log.d("llllllll","splashAd null: vao 2");
        if (splashAd == null) {
            adCallback.onNextAction();
            Log.d("llllllll Failed","splashAd null: vao 2");
            return;
        }
        // If the SplashDialog constructor throws, the outer catch only prints it and the task is
        // still scheduled with no dialog shown.
        splashDialog = null;
        try {
            splashDialog = new SplashDialog(currentActivity);
            try {
                splashDialog.show();
            } catch (Exception e) {
                // If the dialog cannot be shown, the method returns without scheduling the task,
                // and the caller moves on at once.
                adCallback.onNextAction();
                return;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new SplashAdShowTask(this, adCallback, context, 2), 800);
    }

    //region pause - resume
    // main use ================================================================================================
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {

        // The guards run in order: not initialized, disabled, interstitial on screen, then the
        // one-shot skip. The first match returns before anything is shown or fetched.
        if (!initialized) {
            Log.d("AppOpenManager", "onResume: app resume is isInitialized");
            return;
        }

        if (!resumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
            return;
        }

        if (this.interstitialShowing) {
            Log.d("AppOpenManager", "onResume: interstitial is showing");
            return;
        }

        Log.d("AppOpenManager", "onAdClicked" + resumeDisabledByAction);
        if (resumeDisabledByAction) {
            Log.d("AppOpenManager", "onResume:ad resume disable ad by action");
            // The flag is cleared before returning, so only this one foreground start is skipped.
            resumeDisabledByAction = false;
            return;
        }

        Log.d("AppOpenManager", "onStart: show resume ads :" + (currentActivity != null ? currentActivity.getClass().getName() : null));
        // Not show ads when user is out premium, or remove ads
        if (currentActivity == null || PurchaseManager.getInstance().purchaseCompleted) {
            return;
        }
        Log.d("AppOpenManager", "showAdIfAvailable: " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        Log.d("AppOpenManager", "showAd isSplash: " + false);
        // The whole process must be at least STARTED; otherwise nothing is shown or fetched.
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.d("AppOpenManager", "showAdIfAvailable: return");
            return;
        }
        // The else branch also runs when resumeAdShowing is true. Its fetchAd call then returns at
        // once if the resume ad is still fresh.
        if (!resumeAdShowing && isAdAvailable(false)) {
            Log.d("AppOpenManager", "Will show ad isSplash:" + false);
            for (Class activity : disabledActivities) {
                if (activity.getName().equals(currentActivity.getClass().getName())) {
                    Log.d("AppOpenManager", "onStart: activity is disabled");
                    return;
                }
            }
            Log.e("showResumeAds","=>" + false);
            // These conditions are checked again right before showing, because they can change
            // after the checks above.
            if (resumeAd == null || currentActivity == null || PurchaseManager.getInstance().purchaseCompleted || !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            // If the LoadingDialog constructor throws, the error is printed and the ad is still
            // shown. If show() throws, the method returns and no ad is shown.
            try {
                dismissLoadingDialog();
                loadingDialog = new LoadingDialog(currentActivity);
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resumeAd != null) {
                // ResumeAdCallback gets the manager, so it can reach the shared dialogs and flags
                // while the ad is on screen.
                resumeAd.setFullScreenContentCallback(new ResumeAdCallback(this));
                resumeAd.show(currentActivity);
            } else {
                dismissLoadingDialog();
            }
        } else {
            Log.d("AppOpenManager", "Ad is not ready" + false);
            fetchAd(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d("AppOpenManager", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d("AppOpenManager", "onStop: app stop");
    }
    //endregion

    //region activity life cycle callback
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed events overwrite the reference, so it follows whichever
        // activity most recently came to the front.
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityStarted: " + currentActivity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + currentActivity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the current activity itself is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Log.d("AppOpenManager", "onActivityDestroyed: " + currentActivity);
    }
    //endregion
}
