/*
 * Collects unrelated callback bodies in one class that implements many listener interfaces. Each
 * instance carries a kind code and two untyped slots, owner and extra, and each callback casts
 * them to the types it expects. The creator therefore has to pick the interface and the payload
 * together. Only execute, onPaidEvent and invoke branch on kind; the other callbacks ignore it and
 * assume one fixed pairing of owner and extra. No state is kept beyond the three final fields set
 * in the constructor.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.am;
import com.facebook.internal.y_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.pelnemex.wrap.scan.activities.Splash;

import adcallback.SplashListener;
import analytics.FirebaseAnalyticsUtil;
import app.billing.PurchaseManager;
import kotlin.jvm.functions.Function0;
import codeless.CodelessSetup;
import codeless.IndexingTrigger;
import crashshield.CrashShieldHandler;
import download.FileDownloadTask;
import eventlog.DroppedEvent;
import kotlin.jvm.internal.Intrinsics;
import ml.ModelAsset;
import ml.ModelManager;
import remoteconfig.ThrottledException;
import scheduling.RequestRunner;
import sdk.SdkCore;
import sdk.UserSettings;
import sync.LockGuard;
import tracking.AdRevenueTracker;
import transport.Request;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public final class AdEventHandler implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.privacy.a.c_2.a_2, IndexingTrigger.Listener, FileDownloadTask.Callback, y_2.a_2,
        LockGuard.Block, Continuation, SplashListener, AcknowledgePurchaseResponseListener {
    /**
     * Chooses the branch in execute, onPaidEvent and invoke: the switches test 12 for execute, 0
     * for onPaidEvent and 3 to 6 for invoke, and any other value falls to each switch's default.
     */
    public final int kind;
    /**
     * First payload slot, whose runtime type depends on which callback fires, for example a
     * RequestRunner for execute or a PurchaseManager for onAcknowledgeResponse; a wrong type fails
     * with ClassCastException at the cast.
     */
    public final Object owner;
    /**
     * Second payload slot, cast per callback in the same way as owner.
     */
    public final Object extra;

    /**
     * Stores the asset from extra and the downloaded file on the handler in owner, then runs its
     * onComplete hook if one is set; both fields are assigned before the hook, so the hook sees
     * them.
     */
    @Override
    public final void onFileReady(File file) {
        ModelManager.TaskHandler handler = (ModelManager.TaskHandler) this.owner;
        ModelAsset asset = (ModelAsset) this.extra;

        // Throws a NullPointerException naming the parameter if owner held null or the file is
        // null, before any field is touched.
        Intrinsics.checkNotNullParameter(handler, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");

        handler.asset = asset;
        handler.file = file;
        Runnable action = handler.onComplete;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Always writes the debug line, but sends the analytics event only when the result's field a
     * equals 0.
     */
    @Override
    public final void onAcknowledgeResponse(BillingResult billingResult) {
        PurchaseManager manager = (PurchaseManager) this.owner;
        Purchase purchase = (Purchase) this.extra;

        Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult.b);

        if (billingResult.a == 0) {
            manager.getPriceAmount(manager.purchaseType, manager.currentSku);
            manager.getCurrencyCode(manager.purchaseType, manager.currentSku);

            String orderId = purchase.a();
            // The product id comes from the manager's currentSku, not from the purchase object.
            String productId = manager.currentSku;
            String purchaseToken = purchase.c();

            String part1;
            String part2;

            // The token is logged in two parameters of at most 100 characters each
            if (purchaseToken.length() > 100) {
                // For example, a 150-character token puts characters 0 to 99 in part1 and the
                // remaining 50 in part2, while a token of 100 characters or fewer goes whole into
                // part1.
                part1 = purchaseToken.substring(0, 100);
                part2 = purchaseToken.substring(100);
            } else {
                part1 = purchaseToken;
                // The literal EMPTY stands in for the missing second part, so part2 is never null.
                part2 = "EMPTY";
            }

            Bundle bundle = new Bundle();
            bundle.putString("purchase_order_id", orderId);
            bundle.putString("purchase_package_id", productId);
            bundle.putString("purchase_token_part_1", part1);
            bundle.putString("purchase_token_part_2", part2);

            // Sent through the shared FirebaseAnalyticsUtil instance under the event name
            // confirm_purchased_with_google.
            FirebaseAnalyticsUtil analytics = FirebaseAnalyticsUtil.instance;
            analytics.logEvent(bundle, "confirm_purchased_with_google");

            Log.d("FirebaseAnalyticsUtil", "logConfirmPurchaseGoogle: tracked");
        }
    }

    /**
     * Starts the codeless check only when both the settings flag h and the user's codeless setting
     * are true. Each layer is wrapped so that a throwable goes to CrashShieldHandler instead of
     * reaching the caller.
     */
    public final void onTrigger() {
        com.facebook.internal.o_2 settings = (com.facebook.internal.o_2) this.owner;
        String appId = (String) this.extra;

        if (!CrashShieldHandler.isObjectCrashing(CodelessSetup.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");

                boolean setupEnabled = false;
                // A null settings object counts as disabled, so nothing is started.
                boolean autoLog = settings != null && settings.h;

                // If UserSettings is already marked as crashing, setupEnabled stays false and the
                // setup is skipped.
                if (!CrashShieldHandler.isObjectCrashing(UserSettings.class)) {
                    try {
                        // initialize is called before codelessSetting is read; a throw from either
                        // one leaves setupEnabled false.
                        UserSettings.INSTANCE.initialize();
                        setupEnabled = UserSettings.codelessSetting.getValue();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(UserSettings.class, th);
                    }
                }

                if (autoLog && setupEnabled) {
                    CodelessSetup setup = CodelessSetup.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(setup)) {
                        try {
                            // The static flag is set before the job is submitted, so later
                            // triggers skip the submit even while the first job is still queued,
                            // as long as the flag stays set.
                            if (!CodelessSetup.checkStarted) {
                                CodelessSetup.checkStarted = true;
                                SdkCore.getExecutor().execute(new androidx.core.app.a_2(appId, 19));
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(setup, th);
                        }
                    }
                }
            } catch (Throwable th) {
                // The outer catch reports any remaining throwable against CodelessSetup.class, the
                // same key checked at the top of the method.
                CrashShieldHandler.handleThrowable(CodelessSetup.class, th);
            }
        }
    }

    /**
     * Copies PurchaseManager's purchaseCompleted flag into the splash screen's isPremium before
     * running the optional continuation in extra, so the continuation sees the updated value.
     */
    @Override
    public final void onSplashReady() {
        Splash splash = (Splash) this.owner;
        Function0 action = (Function0) this.extra;

        Intrinsics.checkNotNullParameter(splash, "this$0");

        PurchaseManager pm = PurchaseManager.getInstance();
        splash.isPremium = pm.purchaseCompleted;

        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Kind 12 returns what the runner's executor loads for the request. Any other kind records
     * every map entry under the DroppedEvent reason INVALID_PAYLOD and returns null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 12: {
                RequestRunner runner = (RequestRunner) this.owner;
                Request request = (Request) this.extra;
                return runner.executor.load(request);
            }
            default: {
                RequestRunner runner = (RequestRunner) this.owner;
                Map<String, Integer> map = (Map<String, Integer>) this.extra;

                // Each entry is recorded as its count with its key as the label; for example, a
                // map with a=3 records the value 3 under key a.
                Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    String key = next.getKey();
                    // Unboxing throws a NullPointerException if an entry's value is null.
                    int value = next.getValue();
                    runner.metrics.record(value, DroppedEvent.Reason.INVALID_PAYLOD, key);
                }

                return null;
            }
        }
    }

    /**
     * Kind 0 reports app open ad revenue with the medium floor callback's application context, the
     * ad's unit id, its mediation adapter class name and code 5.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0: {
                AppOpenMediumFloorCallback callback = (AppOpenMediumFloorCallback) this.owner;
                AppOpenAd ad = (AppOpenAd) this.extra;
                AdRevenueTracker.trackRevenue(
                        callback.manager.application.getApplicationContext(),
                        adValue,
                        ad.getAdUnitId(),
                        ad.getResponseInfo().getMediationAdapterClassName(),
                        5
                );
                return;
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * Records a fetch outcome through handler.h. On success it writes status -1 and the time taken
     * from the Date in extra. A ThrottledException writes 2, any other exception writes 1, and a
     * failed task with no exception writes nothing. The task is returned unchanged so the chain
     * continues with it.
     */
    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b handler = (com.google.firebase.remoteconfig.internal.b) this.owner;
        Date date = (Date) this.extra;

        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 info = handler.h;
            // Each write holds the monitor of info.b, so status updates made under the same lock
            // do not interleave.
            synchronized (info.b) {
                info.a
                        .edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", date.getTime())
                        .apply();
            }
        } else {
            Exception e = task.getException();
            if (e != null) {
                if (e instanceof ThrottledException) {
                    com.google.firebase.remoteconfig.internal.c_2 info = handler.h;
                    synchronized (info.b) {
                        info.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 info = handler.h;
                    synchronized (info.b) {
                        info.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        return task;
    }

    /**
     * Nothing checks that owner and extra fit the kind; a mismatch only surfaces when a callback
     * casts them.
     */
    public AdEventHandler(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Kinds 3 to 6 and the default each pass owner, extra and the callback argument to a different
     * static method of com.applovin.exoplayer2.a.a_2. Extra's expected type changes with the kind,
     * so the two must match.
     */
    @Override
    public final void invoke(Object result) {
        switch (this.kind) {
            case 3: {
                com.applovin.exoplayer2.a.a_2.F(
                        (com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (String) this.extra,
                        (com.applovin.exoplayer2.a.b) result
                );
                return;
            }
            case 4: {
                com.applovin.exoplayer2.a.a_2.S(
                        (com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (com.applovin.exoplayer2.c.e) this.extra,
                        (com.applovin.exoplayer2.a.b) result
                );
                return;
            }
            case 5: {
                com.applovin.exoplayer2.a.a_2.k(
                        (com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (am) this.extra,
                        (com.applovin.exoplayer2.a.b) result
                );
                return;
            }
            case 6: {
                com.applovin.exoplayer2.a.a_2.w(
                        (com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (com.applovin.exoplayer2.m.o_2) this.extra,
                        (com.applovin.exoplayer2.a.b) result
                );
                return;
            }
            default: {
                com.applovin.exoplayer2.a.a_2.h0(
                        (com.applovin.exoplayer2.a.b.a_2) this.owner,
                        (com.applovin.exoplayer2.h.m_2) this.extra,
                        (com.applovin.exoplayer2.a.b) result
                );
                return;
            }
        }
    }

    /**
     * Ignores kind and passes owner, extra and the flow result to the static method e of c_2.
     */
    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flowResult) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.owner,
                (com.applovin.impl.privacy.a.c_2.a_2) this.extra, flowResult);
    }
}
