/*
 * Stand-in for the ad wrapper's AppLovin app-open manager (com.ads.control.applovin.AppOpenMax;
 * not rebuilt), under the member names the app calls: b() = getInstance(), f = enabled,
 * h = resume disabled by a click, b = application, a = the app-open ad.
 */
package com.ads.control.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.ArrayList;

import ads.bridge.AdCallback;

public class AppOpenMax implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static AppOpenMax instance;

    public boolean f = true;
    public boolean h;
    public Application b;
    public MaxAppOpenAd a;
    public boolean interstitialShowing;
    public AdCallback appOpenAdsCallback;
    public final ArrayList<Class<?>> disabledActivities = new ArrayList<>();

    public static synchronized AppOpenMax b() {
        if (instance == null) {
            instance = new AppOpenMax();
        }
        return instance;
    }

    public static AppOpenMax getInstance() {
        return b();
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }

    public void setAppOpenAdsCallback(AdCallback callback) {
        appOpenAdsCallback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
