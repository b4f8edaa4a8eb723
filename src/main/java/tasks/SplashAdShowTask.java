package tasks;

import android.content.Context;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.admob.SplashAdCallback;

import admob.BaseAdmobListener;

/**
 * Kind 2: runs once the splash dialog is up and shows the splash app open ad over the current
 * activity, reporting to the callback through SplashAdCallback.
 */
public final class SplashAdShowTask implements Runnable {
    public final AppOpenManager manager;
    public final BaseAdmobListener callback;
    public final Context context;
    public final int kind;

    public SplashAdShowTask(AppOpenManager manager, BaseAdmobListener callback, Context context, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With no splash ad loaded, nothing is shown and the callback hears nothing from this
        // task.
        if (manager.splashAd != null) {
            // The callback is set before show so that the ad's show, dismiss and failure events
            // reach it.
            manager.splashAd.setFullScreenContentCallback(new SplashAdCallback(manager, callback, context));
            // The ad is shown over the manager's current activity, not over context.
            manager.splashAd.show(manager.currentActivity);
        }
    }
}
