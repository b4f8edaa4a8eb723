/*
 * Adapts AdMob callbacks from BaseAdmobListener to the app's AdCallback, forwarding most events
 * one-to-one. A load failure is wrapped in AdError2, while a show failure drops the AdError and
 * forwards no details. Unlike MaxAdCallback, onNextAction arrives here as its own callback rather
 * than being fired after a close or failure.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import admob.BaseAdmobListener;
import app.ui.click.AdEventCallback;
import ads.model.AdError2;

public final class AdmobAdListener extends BaseAdmobListener {
    public final AdCallback callback;

    public AdmobAdListener(AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClosed() {
        callback.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        callback.onAdFailedToLoad(new AdError2(loadAdError));
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdError adError) {
        callback.onAdFailedToShow();
    }

    @Override
    public final void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        // Impressions are not forwarded to the callback.
        callback.getClass();
    }

    @Override
    public final void onNextAction() {
        callback.onNextAction();
    }

    @Override
    public final void onAdLoaded() {
        // Only load success checks for a null callback; every other handler here calls the
        // callback directly.
        if (this.callback != null)
            this.callback.onAdLoaded();
    }
}
