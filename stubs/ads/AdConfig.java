/*
 * Stand-in for the ad wrapper's AdMob manager (com.ads.control Admob; not rebuilt; the app's
 * files also call it admob.AdMobManager, ads.AdManager and banner.BannerAdLoader): holds the
 * context set at start, loads the splash interstitial through the app's splash tasks and shows
 * it (shown, then dismissed at once), and loads banners into the app's banner listener.
 * enabled = stop the next app-open resume ad after an ad click; initCompleted = open the next
 * screen as the interstitial shows rather than when it closes.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelnemex.wrap.scan.activities.LauncherActivity;

import admob.BaseAdmobListener;
import ads.bridge.AdmobAdListener;

public class AdConfig {
    private static AdConfig instance;

    public android.content.Context context;
    public boolean enabled;
    public boolean initCompleted;
    public InterstitialAd interstitialAd;
    public boolean splashReady;
    public boolean timeLimitReached;
    public boolean loading;
    public Handler handler;
    public Runnable timeoutTask;

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public void loadSplashInterstitialAds(LauncherActivity activity, String adUnitId, long timeout, long delay, AdmobAdListener listener) {
        splashReady = false;
        timeLimitReached = false;
        interstitialAd = null;
        loading = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashDelayShowTask(this, activity, listener), delay);
        if (timeout > 0) {
            timeoutTask = new SplashTimeoutTask(this, activity, listener);
            handler.postDelayed(timeoutTask, timeout);
        }
        SplashInterstitialCallback loadCallback = new SplashInterstitialCallback(this, activity, listener);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loadCallback.onSplashLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void showSplashAd(AppCompatActivity activity, BaseAdmobListener callback) {
        loading = false;
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().interstitialShowing = true;
                callback.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().interstitialShowing = false;
                if (!initCompleted) {
                    callback.onNextAction();
                }
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (!initCompleted) {
                    callback.onNextAction();
                }
                callback.onAdFailedToShow(adError);
            }

            @Override
            public void onAdClicked() {
                if (enabled) {
                    AppOpenManager.getInstance().resumeDisabledByAction = true;
                }
                callback.onAdClicked();
            }
        });
        if (initCompleted) {
            callback.onNextAction();
        }
        ad.show(activity);
    }

    /** Loads a banner into the activity's banner_container, hiding its shimmer_container_banner. */
    public void loadBanner(Activity activity, String adUnitId, BaseAdmobListener callback) {
        FrameLayout container = activity.findViewById(
                com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.id.banner_container);
        ShimmerFrameLayout shimmer = activity.findViewById(
                com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.id.shimmer_container_banner);
        loadBanner(activity, adUnitId, container, shimmer, callback, false, null);
    }

    /** Loads a banner (a labelled placeholder) into the container; the shimmer hides once it ends. */
    public void loadBanner(Activity activity, String adUnitId, FrameLayout container, ShimmerFrameLayout shimmer,
            BaseAdmobListener callback, Boolean useInlineAdaptive, String inlineStyle) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new BannerAdListener(this, shimmer, container, callback, adView, "banner"));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
