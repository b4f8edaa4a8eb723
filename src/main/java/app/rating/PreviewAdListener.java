/*
 * Handles interstitial events around saving in the image preview. It logs ad view and click events
 * to Firebase Analytics and logs loads to Logcat. Once the ad flow ends, it runs the optional
 * dismiss callback and then logs an exit event. Ad load failure is not overridden here.
 */
package app.rating;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.ImagePreviewActivity;
import com.pelnemex.wrap.scan.activities.OpenSavedImagesAction;

import ads.bridge.AdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewAdListener extends AdCallback {
    public final Context context;
    public final Function0<Unit> onDismissCallback;

    public PreviewAdListener(ImagePreviewActivity context, OpenSavedImagesAction onDismissCallback) {
        this.context = context;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void onNextAction() {
        Function0<Unit> onDismissCallback = this.onDismissCallback;
        // The callback may be null; the exit event is logged either way, after the callback has
        // run.
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("preview_save_exit_inter_click", null);
    }

    @Override
    public void onAdClicked() {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("preview_save_inter_click", null);

    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: ");
    }

    @Override
    public void onInterstitialShow() {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("preview_save_inter_view", null);
    }
}
