/*
 * Adapts AppLovin MAX callbacks to the app's AdCallback. A close, a load failure or a show failure
 * also fires onNextAction right afterwards, so the caller moves on after any of these outcomes,
 * while a load success or a click does not. Load errors are wrapped in AdError2, and show errors
 * are dropped.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;

import app.ui.click.AdEventCallback;
import ads.model.AdError2;
import max.BaseMaxListener;

public final class MaxAdCallback extends BaseMaxListener {
    public final AdCallback callback;

    public MaxAdCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded() {
        // Only this handler checks for a null callback; the others call it directly.
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public final void onAdClosed() {
        this.callback.onAdClosed();
        this.callback.onNextAction();
    }

    @Override
    public final void onAdFailedToLoad(@Nullable MaxError error) {
        this.callback.onAdFailedToLoad(new AdError2(error));
        this.callback.onNextAction();
    }

    @Override
    public final void onAdFailedToShow(@Nullable MaxError error) {
        this.callback.onAdFailedToShow();
        this.callback.onNextAction();
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        this.callback.getClass();
    }
}
