/*
 * Packs a numbered action and two untyped operands into a Runnable that can be handed to any
 * executor or handler. run() casts the operands to the types that action needs and then performs
 * it. Most cases forward straight to a static method. A few carry logic inline: batch callback
 * delivery, event queuing with a delayed flush, a bounded retry list, a one-time provider
 * hand-off, and completing a future from a Callable.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import errors.AdError;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.b;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.b.f_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.u_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.facebook.appevents.i_2;
import com.facebook.appevents.r_2;
import com.vungle.ads.b$b;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import arrays.ArrayUtils;

import app.ads.SplashAdLoader;

import billing.BillingWrapper;

import events.EventRetryCache;

import futures.TaskFuture;

import graph.Request;
import graph.RequestBatch;
import graph.Response;

import inject.Deferred;
import inject.Provider;

import jvm.Intrinsics;

import providers.DeferredProvider;

import safety.CrashGuard;

import store.EventStore;

import suggestions.SuggestionTracker;

// Runs one of several posted callbacks, chosen by taskId, on the given receiver and argument.
public final class DispatchTask implements Runnable {
    /**
     * The operands' real types depend on taskId. A wrong pairing only shows up as a
     * ClassCastException inside run().
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int taskId;

    /**
     * Nothing is checked here; the operands are stored as given and cast only when run() executes.
     */
    public DispatchTask(int taskId, Object receiver, Object argument) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // This case and most of the others up to 20 only cast the operands and pass them,
                // receiver first, to a static method. Case 15 passes them in the opposite order.
                FragmentStrictMode.a((FragmentStrictMode.Policy) receiver, (Violation) argument);
                break;
            case 1:
                DispatchQueue.a((DispatchQueue) receiver, (Runnable) argument);
                break;
            case 2:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) receiver, (List) argument);
                break;
            case 3:
                SplashAdLoader splashAdLoader = (SplashAdLoader) receiver;
                Activity activity = (Activity) argument;
                // getClass() dereferences the loader, so a null receiver fails here before the
                // activity is checked.
                splashAdLoader.getClass();
                // The ad is shown only for a live activity; a null or destroyed activity skips it
                // silently.
                if (activity != null && !activity.isDestroyed()) {
                    splashAdLoader.ad.showAd();
                }
                break;
            case 4:
                g_2.a_2.a((g_2.a_2) receiver, (Exception) argument);
                break;
            case 5:
                w_2.a((w_2) receiver, (w_2.b) argument);
                break;
            case 6:
                n_2.a_2.g((n_2.a_2) receiver, (e) argument);
                break;
            case 7:
                com.applovin.impl.adview.activity.b.a_2.i((com.applovin.impl.adview.n_2) receiver, (Runnable) argument);
                break;
            case 8:
                b.u((b) receiver, (WebView) argument);
                break;
            case 9:
                b.m((b) receiver, (MotionEvent) argument);
                break;
            case 10:
                com.applovin.impl.mediation.d.a_2.a((com.applovin.impl.mediation.d.a_2) receiver, (f_2) argument);
                break;
            case 11:
                com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) receiver, (MaxErrorImpl) argument);
                break;
            case 12:
                com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2) receiver, (Context) argument);
                break;
            case 13:
                ae_2.a((ae_2) receiver, (WebView) argument);
                break;
            case 14:
                u_2.a((u_2) receiver, (Long) argument);
                break;
            case 15:
                ImageView imageView = (ImageView) receiver;
                // The argument order is reversed here: the Uri goes first and the ImageView
                // second.
                l_2.e((Uri) argument, imageView);
                break;
            case 16:
                m_2.q((AppLovinAdDisplayListener) receiver, (AppLovinAd) argument);
                break;
            case 17:
                m_2.D((AppLovinAdVideoPlaybackListener) receiver, (AppLovinAd) argument);
                break;
            case 18:
                m_2.j((AppLovinAdClickListener) receiver, (AppLovinAd) argument);
                break;
            case 19:
                m_2.Q((AppLovinNativeAdLoadListener) receiver, (AppLovinError) argument);
                break;
            case 20:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) receiver, (AppLovinAd) argument);
                break;
            case 21:
                ArrayList arrayList = (ArrayList) receiver;
                RequestBatch requestBatch = (RequestBatch) argument;
                Intrinsics.checkNotNullParameter(arrayList, "$callbacks");
                Intrinsics.checkNotNullParameter(requestBatch, "$requests");
                // Each per-request callback first gets its own response, in list order. Only after
                // all of them have run does each batch-level callback receive the whole batch.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    Request.Callback callback = (Request.Callback) pair.first;
                    Object response = pair.second;
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.onCompleted((Response) response);
                }
                Iterator it2 = requestBatch.callbacks.iterator();
                while (it2.hasNext()) {
                    ((RequestBatch.Callback) it2.next()).onBatchCompleted(requestBatch);
                }
                break;
            case 22:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) receiver;
                com.facebook.appevents.c_2 appEvent = (com.facebook.appevents.c_2) argument;
                String tag = com.facebook.appevents.f_2.a;
                // If the guard reports the class as crashing, the whole step is skipped. Otherwise
                // any Throwable from the body goes to handleThrowable instead of leaving run().
                if (!CrashGuard.isCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                        EventStore eventStore = com.facebook.appevents.f_2.c;
                        // The event is appended under the store's monitor. It is dropped if the
                        // store holds no state for that app id.
                        synchronized (eventStore) {
                            r_2 state = eventStore.getEvents(accessTokenAppId);
                            if (state != null) {
                                state.a(appEvent);
                            }
                        }
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = com.facebook.appevents.j_2.c;
                        // Unless the flush setting is EXPLICIT_ONLY, a store size above the count
                        // threshold calls d with EVENT_THRESHOLD at once. Otherwise a task is
                        // scheduled 15 seconds out, but only while field e is null, so later
                        // events add no second timer while one is stored there.
                        if (com.facebook.appevents.j_2.a_2.b() != i_2.EXPLICIT_ONLY && com.facebook.appevents.f_2.c.size() > com.facebook.appevents.f_2.b) {
                            com.facebook.appevents.f_2.d(com.facebook.appevents.m_2.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.f_2.e == null) {
                            com.facebook.appevents.f_2.e = com.facebook.appevents.f_2.d.schedule(com.facebook.appevents.f_2.f, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(com.facebook.appevents.f_2.class, th);
                    }
                }
                break;
            case 23:
                com.facebook.appevents.a_2 eventsAppId = (com.facebook.appevents.a_2) receiver;
                r_2 appEvents = (r_2) argument;
                String tag2 = com.facebook.appevents.f_2.a;
                // The same crash guard as above, wrapped around a single call with the app id and
                // its events.
                if (!CrashGuard.isCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventsAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                        com.facebook.appevents.g_2.a(eventsAppId, appEvents);
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(com.facebook.appevents.f_2.class, th2);
                    }
                }
                break;
            case 24:
                Integer num = (Integer) receiver;
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(list, "$processedEvents");
                // Only codes that are absent from the excluded list and present in the retry list
                // are handled. Any other code leaves the pending list alone.
                if (!ArrayUtils.contains(EventRetryCache.excludedCodes, num) && ArrayUtils.contains(EventRetryCache.retryCodes, num)) {
                    // The counter bounds how often events are re-queued. At counts 0 to 4, each
                    // qualifying failure puts the processed events back and adds one. If nothing
                    // else changes the count, the sixth such failure (count 5) clears the list and
                    // resets the count to 0.
                    if (EventRetryCache.retryCount >= 5) {
                        EventRetryCache.pendingEvents().clear();
                        EventRetryCache.retryCount = 0;
                    } else {
                        // Inserting at index 0 keeps the returned events ahead of anything already
                        // queued.
                        EventRetryCache.pendingEvents().addAll(0, list);
                        EventRetryCache.retryCount++;
                    }
                }
                break;
            case 25:
                BillingWrapper wrapper = (BillingWrapper) receiver;
                Runnable runnable = (Runnable) argument;
                BillingWrapper.Companion companion = BillingWrapper.companion;
                if (!CrashGuard.isCrashing(BillingWrapper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(wrapper, "this$0");
                        Intrinsics.checkNotNullParameter(runnable, "$queryPurchaseHistoryRunnable");
                        // A new list is built from purchaseSkus, so the query gets the elements
                        // present at this moment, and later changes to that collection do not
                        // reach it.
                        wrapper.queryDetails(new ArrayList<>(wrapper.purchaseSkus), runnable);
                    } catch (Throwable th3) {
                        CrashGuard.handleThrowable(BillingWrapper.class, th3);
                    }
                }
                break;
            case 26:
                String queriedEvent = (String) receiver;
                String buttonText = (String) argument;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet hashSet = SuggestionTracker.trackedViews;
                // Reports the queried event and the button text together with an empty float
                // array.
                SuggestionTracker.Reporter.report(queriedEvent, buttonText, new float[0]);
                break;
            case 27:
                DeferredProvider deferredProvider = (DeferredProvider) receiver;
                Provider provider = (Provider) argument;
                // EMPTY marks a provider that has not been delivered yet. A second delivery finds
                // a real delegate and gets IllegalStateException.
                if (deferredProvider.delegate == DeferredProvider.EMPTY) {
                    Deferred.Handler handler = null;
                    // Under the monitor, the pending handler is taken and cleared and the delegate
                    // is set in one step. The handler is then called with the new provider after
                    // the lock is released.
                    synchronized (deferredProvider) {
                        Deferred.Handler pending = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                        handler = pending;
                    }
                    handler.handle(provider);
                    break;
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            case 28:
                Callable callable = (Callable) receiver;
                TaskFuture.Completer completer = (TaskFuture.Completer) argument;
                try {
                    // A normal result completes the outer future with that value. Any Exception
                    // completes it exceptionally instead, while Errors propagate out of run().
                    Object call = callable.call();
                    ((TaskFuture.CompleterImpl) completer).outer.set(call);
                    break;
                } catch (Exception e) {
                    ((TaskFuture.CompleterImpl) completer).outer.setException(e);
                    break;
                }
            default:
                // Any taskId not matched above, including negative ones, lands here, and its
                // operands are cast to this branch's types.
                b$b.b((com.vungle.ads.b) receiver, (AdError) argument);
                break;
        }
    }
}
