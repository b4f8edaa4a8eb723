/*
 * Another multi-interface callback holder in the style of AdEventHandler: a kind code and two
 * untyped slots, owner and extra, that each callback casts to its own types. onPaidEvent and
 * invoke branch on kind, while onAvailable, then and execute each use one fixed pairing. Paid
 * events from banners, kind 0, and from high floor app open ads, every other kind, go to
 * AdRevenueTracker. then drops a key from a PendingTasks map once a task completes, and execute
 * hands a request to a RequestRunner's executor.
 */
package ads;

import android.util.Log;

import com.applovin.exoplayer2.ak;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import deferred.LazyValue;
import deferred.ValueProvider;
import pending.PendingTasks;
import scheduling.RequestRunner;
import sync.LockGuard;
import tracking.AdRevenueTracker;
import transport.Request;

public final class CallbackWrapper implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, LockGuard.Block,
        LazyValue.Listener, Continuation {
    public final int kind;
    public final Object owner;
    public final Object extra;

    // Forwards the provider to both wrapped listeners.
    @Override
    public final void onAvailable(ValueProvider provider) {
        LazyValue.Listener first = (LazyValue.Listener) owner;
        LazyValue.Listener second = (LazyValue.Listener) extra;
        // Owner is notified before extra; if the first listener throws, the second is not called.
        first.onAvailable(provider);
        second.onAvailable(provider);
    }

    @Override
    public final void onPaidEvent(AdValue ad) {
        switch (this.kind) {
            // The banner path passes code 1 to trackRevenue, where the default branch passes 5.
            case 0: {
                BannerAdListener listener = (BannerAdListener) this.owner;
                BaseAdView view = (AdView) this.extra;
                Log.d("AperoAdmob", "OnPaidEvent banner:" + ad.getValueMicros());
                AdRevenueTracker.trackRevenue(listener.appConfig.context, ad, view.getAdUnitId(),
                        view.getResponseInfo().getMediationAdapterClassName(), 1);
                return;
            }
            // The default covers kind 1 as built by AppOpenHighFloorCallback; any other non-zero
            // kind also lands here and must carry the same owner and extra types.
            default: {
                AppOpenHighFloorCallback callback = (AppOpenHighFloorCallback) this.owner;
                AppOpenAd appOpenAd = (AppOpenAd) this.extra;

                AdRevenueTracker.trackRevenue(
                        callback.manager.application.getApplicationContext(),
                        ad,
                        appOpenAd.getAdUnitId(),
                        appOpenAd.getResponseInfo().getMediationAdapterClassName(),
                        5
                );
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        PendingTasks pending = (PendingTasks) this.owner;
        String ts = (String) this.extra;

        // Removes the entry keyed by extra whether the task succeeded or failed, then returns the
        // task unchanged; locking on pending serializes this removal with other code that
        // synchronizes on the same object.
        synchronized (pending) {
            pending.pendingMap.remove(ts);
            return task;
        }
    }

    public CallbackWrapper(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Ignores kind and calls fetch on the runner's executor, whereas AdEventHandler's kind 12
     * calls load.
     */
    @Override
    public final Object execute() {
        RequestRunner runner = (RequestRunner) this.owner;
        Request req = (Request) this.extra;

        return runner.executor.fetch(req);
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 2 casts extra to ak and calls g0; any other kind casts extra to Exception and calls
        // p, each time with owner and the argument.
        switch (this.kind) {
            case 2: {
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (ak) this.extra,
                        (com.applovin.exoplayer2.a.b) arg);
                return;
            }
            default: {
                com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (Exception) this.extra,
                        (com.applovin.exoplayer2.a.b) arg);
                return;
            }
        }
    }
}
