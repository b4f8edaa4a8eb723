/*
 * Reacts to a readiness signal for the saved-images screen by either loading a native ad into it
 * or hiding the ad view. A false signal changes nothing, and a null one throws at the not-null
 * check. Loading needs network, a non-premium user, a remote config value of 1 and
 * showDownloadModule still false; SavedImagesAdListener handles the result.
 */
package app.ui.click;

import android.view.View;

import app.rating.ActivityUtils;
import app.rating.RemoteConfigFetcher;

import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.activities.SavedImages;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Unit;
import ads.bridge.AdLoadContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavedImagesAdCheck extends Lambda implements Function1 {
    public final SavedImages activity;

    public SavedImagesAdCheck(SavedImages activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isReady = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(isReady, "it");
        if (isReady) {
            if (ActivityUtils.isNetworkAvailable(this.activity) && !this.activity.isPremium && RemoteConfigFetcher.defaultSettings.getNative_mycreation().getValue() == 1) {
                SavedImages savedImages = this.activity;
                if (!savedImages.showDownloadModule) {
                    boolean isAdEnable = false;
                    // AdMob is chosen only when AppClass.instance exists and reports AdMob in use;
                    // otherwise the other slot id is used.
                    if (AppClass.instance != null) {
                        if (AppClass.isUsingAdmob(savedImages)) {
                            isAdEnable = true;
                        }
                    }
                    // AdMob unit when AdMob is in use, Bigo slot otherwise
                    String adUnitId = isAdEnable ? "YOUR_ADMOB_NATIVE_AD_UNIT_ID" : "YOUR_BIGO_NATIVE_SLOT_ID";
                    AdLoadContext helper = AdLoadContext.getInstance();
                    SavedImages host = this.activity;
                    helper.loadNativeAd(host, adUnitId, R.layout.custom_nativead_large, host.getBinding().aperoNativeAdSavedImages, this.activity.getBinding().nativeAdFrame, new SavedImagesAdListener(this.activity));
                    // Returning here skips the hiding below and leaves the view for the listener
                    // to fill or hide.
                    return Unit.INSTANCE;
                }
            }
            // Reached when any load condition fails, including showDownloadModule already being
            // true after an earlier successful load; in that case the ad view is hidden.
            SavedImages hostActivity = this.activity;
            View aperoNativeAdSavedImages = hostActivity.getBinding().aperoNativeAdSavedImages;
            Intrinsics.checkNotNullExpressionValue(aperoNativeAdSavedImages, "bindings.aperoNativeAdSavedImages");
            aperoNativeAdSavedImages.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
