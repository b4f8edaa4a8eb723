/*
 * Holds three untyped slots whose meaning depends on the callback that fires. For paid events they
 * are a Context, an ad unit id string and a NativeAd, and revenue is reported with code 3. For
 * invoke and onClick the same slots are cast to other types and passed to static methods. Because
 * the field names describe only the paid event use, an instance built for invoke or onClick fails
 * its casts if it is also registered as a paid listener.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import tracking.AdRevenueTracker;

public final class NativeAdPaidListener implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.mediation.debugger.ui.d.d_2.a_2 {
    public final Object context;
    public final Object placement;
    public final Object nativeAd;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Context appContext = (Context) context;
        String adUnitId = (String) placement;
        NativeAd ad = (NativeAd) nativeAd;

        Log.d("AperoAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());

        // The mediation adapter name is read from the native ad's response info at the moment the
        // paid event arrives.
        AdRevenueTracker.trackRevenue(
                appContext,
                adValue,
                adUnitId,
                ad.getResponseInfo().getMediationAdapterClassName(),
                3
        );
    }

    public NativeAdPaidListener(Object context, Object placement, Object nativeAd) {
        this.context = context;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void invoke(Object o) {
        // The slots are reused here under different types: context, placement and nativeAd are
        // passed to M together with the argument.
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.b.a_2) context,
                (com.applovin.exoplayer2.h.j_2) placement,
                (com.applovin.exoplayer2.h.m_2) nativeAd, (com.applovin.exoplayer2.a.b) o);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) context,
                (com.applovin.impl.sdk.n_2) placement,
                (com.applovin.impl.mediation.debugger.b.a.a_2) nativeAd, item, cell);
    }
}
