/*
 * Drives a banner slot's visibility from ad load events: the shimmer placeholder stops and hides
 * on both load and failure, and the banner container is shown only on load. Each event is also
 * forwarded to the optional BaseAdmobListener, and clicks are logged through AdRevenueTracker
 * under the placement name. Once loaded, the banner view gets a CallbackWrapper of kind 0 as its
 * paid listener, which reports revenue using this listener's appConfig.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import admob.BaseAdmobListener;
import tracking.AdRevenueTracker;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public final AdConfig appConfig;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout bannerContainer;
    public final BaseAdmobListener callback;
    public final AdView adView;
    public final String placement;

    public BannerAdListener(AdConfig appConfig, ShimmerFrameLayout shimmerLayout, FrameLayout bannerContainer, BaseAdmobListener callback, AdView adView, String placement) {
        this.appConfig = appConfig;
        this.shimmerLayout = shimmerLayout;
        this.bannerContainer = bannerContainer;
        this.callback = callback;
        this.adView = adView;
        this.placement = placement;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // When appConfig.enabled is true, a click sets resumeDisabledByAction on the
        // AppOpenManager singleton; when it is false, the manager is left untouched.
        if(appConfig.enabled){
            AppOpenManager.getInstance().resumeDisabledByAction = true;
        }

        if(callback != null){
            callback.onAdClicked();
            Log.d("AperoAdmob", "onAdClicked");
        }

        // The click is logged even when no callback is set.
        AdRevenueTracker.logClick(appConfig.context, placement);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        shimmerLayout.stopShimmer();
        // On failure the container and the placeholder are both hidden, so the slot takes up no
        // space.
        bannerContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        if (callback != null) callback.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if(callback != null) callback.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        Log.d("AperoAdmob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.VISIBLE);
        if (adView != null) {
            // Kind 0 routes paid events to the banner branch of CallbackWrapper, which reads
            // context from appConfig and the unit id from this view.
            adView.setOnPaidEventListener(new CallbackWrapper(0, this, adView));
        }
        if (callback != null) {
            callback.onAdLoaded();
        }
    }
}
