/*
 * Stand-in for the ad wrapper's facade (com.ads.control AperoAd; not rebuilt). A load fills with a
 * placeholder ad (a labelled view for native ads) and reports it to the callback; a full-screen
 * ad reports shown, then dismissed at once. A test sets failLoads to make loads fail, failShows to make a ready
 * interstitial fail to show.
 */
package ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnemex.wrap.scan.activities.LauncherActivity;
import app.ui.click.AdEventCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import adconfig.AppOpenConfig;
import ads.AdConfig;
import ads.model.AdError2;
import ads.model.NativeAd2;
import ads.wrapper.InterstitialAd2;
import app.ads.SplashAdLoader;
import receivers.FlushReceiver;

public class AdLoadContext {
    private static AdLoadContext instance;

    /** Set by a test to make every ad load fail. */
    public static boolean failLoads;

    /** Set by a test to make a ready interstitial fail to show. */
    public static boolean failShows;

    public Context context;
    public AppOpenConfig config;
    public Boolean debugMode = Boolean.FALSE;
    public final StringBuilder log = new StringBuilder();
    public FlushReceiver flushReceiver;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public static synchronized AdLoadContext getInstance() {
        if (instance == null) {
            instance = new AdLoadContext();
        }
        return instance;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Splash interstitial: goes through the network's splash loader and the app's listeners. */
    public void loadSplashInterstitialAds(LauncherActivity activity, String adUnitId, long timeout, long delay, AdEventCallback callback) {
        if (config != null && config.adNetwork == 1) {
            SplashAdLoader.getInstance().loadSplashInterstitialAds(activity, adUnitId, timeout, delay, new MaxAdCallback(callback));
        } else {
            AdConfig.getInstance().loadSplashInterstitialAds(activity, adUnitId, timeout, delay, new AdmobAdListener(callback));
        }
    }

    public InterstitialAd2 loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        InterstitialAd2 ad = new InterstitialAd2(adUnitId);
        post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new AdError2("No fill"));
                callback.onInterstitialLoadFailed();
                return;
            }
            ad.ready = true;
            callback.onAdLoaded();
        });
        return ad;
    }

    public void showInterstitialAd(Context context, InterstitialAd2 ad, AdCallback callback, boolean reload) {
        if (ad == null || !ad.isReady() || failShows) {
            callback.onAdFailedToShow();
            callback.onNextAction();
            return;
        }
        ad.ready = false;
        callback.onAdShowed();
        callback.onInterstitialShow();
        callback.onAdImpression();
        callback.onAdClosed();
        callback.onNextAction();
    }

    public void showInterstitial(Context context, InterstitialAd2 ad, AdCallback callback, boolean reload) {
        showInterstitialAd(context, ad, callback, reload);
    }

    public void showAd(Context context, InterstitialAd2 ad, AdCallback callback, boolean reload) {
        showInterstitialAd(context, ad, callback, reload);
    }

    public void loadNativeAd(Activity activity, String adUnitId, int layoutId, ViewGroup container, View loadingView, AdCallback callback) {
        post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new AdError2("No fill"));
                return;
            }
            callback.onNativeAdLoaded(new NativeAd2(adUnitId, layoutId));
        });
    }

    public void loadAd(Activity activity, String adUnitId, int layoutId, ViewGroup container, View loadingView, AdCallback callback) {
        loadNativeAd(activity, adUnitId, layoutId, container, loadingView, callback);
    }

    public void loadNative(Activity activity, String adUnitId, int layoutId, ViewGroup container, View loadingView, AdCallback callback) {
        loadNativeAd(activity, adUnitId, layoutId, container, loadingView, callback);
    }

    /** Loads a native ad and only reports it; the callback shows it where it wants. */
    public void loadNativeAdResultCallback(Activity activity, String adUnitId, int layoutId, AdCallback callback) {
        loadNativeAd(activity, adUnitId, layoutId, null, null, callback);
    }

    /** Puts the placeholder ad, a labelled view, into the container and hides the loading view. */
    public void populateNativeAdView(Activity activity, NativeAd2 nativeAd, ViewGroup container, View loadingView) {
        if (loadingView instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) loadingView).stopShimmer();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        TextView label = new TextView(activity);
        label.setText("Ad");
        // Ignores nativeAd and its layoutId: the container always gets one "Ad" label, where the
        // wrapper inflates that layout with the loaded ad's content.
        container.removeAllViews();
        container.addView(label);
        container.setVisibility(View.VISIBLE);
    }

    public void showNativeAd(Activity activity, NativeAd2 nativeAd, ViewGroup container, View loadingView) {
        populateNativeAdView(activity, nativeAd, container, loadingView);
    }

    public void showAd(Activity activity, NativeAd2 nativeAd, ViewGroup container, View loadingView) {
        populateNativeAdView(activity, nativeAd, container, loadingView);
    }

    /** Tells Adjust when an activity comes and goes. */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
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
}
