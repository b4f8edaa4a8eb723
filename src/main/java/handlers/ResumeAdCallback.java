package handlers;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks of the resume app open ad: while it shows no other resume ad starts; when
 * it ends the loading dialog closes, and after a dismissal the next resume ad is loaded.
 */
public final class ResumeAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public ResumeAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.resumeAdShowing = true;
        // Cleared once shown so the same ad object is never shown twice; the next comes from
        // fetchAd after dismissal.
        manager.resumeAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager.resumeAdShowing = false;
        manager.dismissLoadingDialog();
        manager.fetchAd(false);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.resumeAdShowing = false;
        // A failed show fetches nothing here and leaves resumeAd as it was.
        manager.dismissLoadingDialog();
    }
}
