package app.rating;

import android.util.Log;

/**
 * Same behaviour as AdLogListener: it only logs load, failure and show events under the same tag.
 */
public final class AdLogListenerAlt extends n.h_2 {
    @Override
    public void e() {
        Log.d("addlooaddedd", "onAdLoaded: ");
    }

    @Override
    public void c(o.b adError) {
        Log.d("addlooaddedd", "onAdFailedToLoad: ");

    }

    @Override
    public void g() {
        Log.d("addlooaddedd", "onInterstitialShow: ");

    }
}
