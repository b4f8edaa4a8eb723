/*
 * Implements several callback interfaces in one class. Every method reads the target and payload
 * fixed at construction, casting them to the types that callback needs. kind matters only in then
 * and in invoke(Object). In then, kind 8 handles a service start result, and any other kind hands
 * the task to a remote config handler. In invoke(Object), kinds 3 and 5 and the default each call
 * a different static a_2 method. onPaidEvent logs revenue for an app-open ad, attachCompleter
 * links a Deferred to a future completer, and the other callbacks forward to static helpers. A
 * wrong kind or payload type fails with ClassCastException.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.camera.core.u_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import coroutines.Deferred;

import events.EventSource;

import java.util.Map;

import ads.AppOpenAdLoader;

import messaging.ServiceStarter;

import v2.AnalyticsTracker;

public final class MultiCallback implements EventSource.Listener, CallbackToFutureAdapter.Resolver, OnPaidEventListener, p_2.a_2, p_2.b, com.applovin.impl.sdk.utils.b.a_2, Continuation {

    /**
     * then uses 8, and invoke(Object) uses 3 and 5; any other value takes the default branch of
     * whichever method runs.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // For this callback, target must be the AppOpenAdLoader and payload the AppOpenAd that
        // fired the event.
        AppOpenAdLoader loader = (AppOpenAdLoader) target;
        AppOpenAd appOpenAd = (AppOpenAd) payload;
        AnalyticsTracker.logPaidEvent(loader.manager.application.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 8:
                // With kind 8, target is the Context and payload the Intent; any other result, or
                // a platform older than O, returns the original task unchanged.
                Context context = (Context) target;
                Intent intent = (Intent) payload;
                Object lock = ServiceStarter.lock;
                // result code 402 on Android O and later is retried through a service binding
                return (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) ? ServiceStarter.bindToService(context, intent).continueWith(new androidx.arch.core.executor.b(6), new u_2(28)) : task;
            default:
                // The default branch expects a remote config internal b as target and a Map as
                // payload, and returns that handler's b(0L, task, map).
                com.google.firebase.remoteconfig.internal.b configHandler = (com.google.firebase.remoteconfig.internal.b) target;
                Map map = (Map) payload;
                int[] intervals = com.google.firebase.remoteconfig.internal.b.k;
                return configHandler.b(0L, task, map);
        }
    }

    public MultiCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // target must be a Deferred; payload is passed along unchanged as the second argument.
        return CoroutineAdapterKt.a((Deferred) target, payload, completer);
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 3:
                // Each kind expects its own payload type: an.a_2 for 3, g.a_2 for 5, and an
                // Exception for any other kind.
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b.a_2) target, (an.a_2) payload, (com.applovin.exoplayer2.a.b) obj);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b.a_2) target, (com.applovin.exoplayer2.g.a_2) payload, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.y((com.applovin.exoplayer2.a.b.a_2) target, (Exception) payload, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, m_2 flags) {
        // Unlike invoke(Object), this casts target to a_2 itself, not b.a_2, and ignores kind.
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) target, (an) payload, (com.applovin.exoplayer2.a.b) obj, flags);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) target, (com.applovin.impl.sdk.n_2) payload, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
