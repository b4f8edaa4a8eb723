package app.rating;

import android.util.Log;

/**
 * Ad listener that only logs load, load failure and show events under one shared tag.
 */
public final class AdLogListener extends n.h_2 {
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
