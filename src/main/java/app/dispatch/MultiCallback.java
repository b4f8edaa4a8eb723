package app.dispatch;

import messaging.IntentDispatcher;
import messaging.MessagingRpc;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.exoplayer2.a.b0_2;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import executors.TaskExecutors;

import configcache.ConfigContainer;

import configs.RemoteConfig;

import rules.RuleDescriptor;
import rules.RuleSet;
import rules.RuleStore;
import rules.RuleTable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.ads.SplashAdCallback;
import app.analytics.AnalyticsBridge;
import app.rating.AppState;
import app.ui.click.BaseActivity;

import appset.AppSetIdFetcher;

import callbacks.DualCallback;

import charsets.Encodings;

import crashlytics.CrashlyticsCore;
import crashlytics.NativeComponent;

import events.AnalyticsEvent;
import events.DeferredConnector;
import events.EventListener;

import download.FileDownloader;

import guard.Guard;

import impressions.ImpressionTracker;

import inject.Deferred;
import inject.Provider;

import installations.InstallationToken;

import safety.CrashGuard;

import services.ServiceHolder;

import strings.StringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.Intrinsics;

/**
 * One class serves many single-method callback interfaces. Each method casts target to the type it
 * expects, so a wrong target throws ClassCastException. Where one interface method serves more
 * than one target type, kind picks the branch.
 */
public final class MultiCallback implements CallbackToFutureAdapter.Resolver, Interpolator,
        InputConnectionCompat.OnCommitContentListener, AppLovinSdk.SdkInitializationListener, p_2.a_2, a_2.d_2, i_2.a_2,
        j_2.a_2, FileDownloader.Callback, Guard.CriticalSection, EventListener, Deferred.Handler, Continuation,
        OnCompleteListener, SuccessContinuation, ActivityResultCallback, ImpressionTracker.Listener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        ((ServiceHolder)target).worker.stop();
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppSetIdFetcher.onAppSetId((AppSetIdFetcher)target, (AppSetIdInfo)obj);
    }

    @Override
    public final void registerListener(AnalyticsEvent analyticsEvent) {
        // The deferred check and the registration both run under the bridge's lock. While the
        // connector is still deferred, each event is also kept in pendingEvents as well as being
        // registered.
        AnalyticsBridge analyticsBridge = (AnalyticsBridge)target;
        synchronized (analyticsBridge) {
            if (analyticsBridge.connector instanceof DeferredConnector) {
                analyticsBridge.pendingEvents.add(analyticsEvent);
            }
            analyticsBridge.connector.registerListener(analyticsEvent);
        }
    }

    @Override
    public final float getInterpolation(float value) {
        return Transition.f(value, (String)target);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BaseActivity newActivity = (NewActivity)target;
        ActivityResult it = (ActivityResult)obj;
        int defaultIndex = NewActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(newActivity, "this$0");
        // The overlay permission is read again here instead of from the result code. The toast,
        // AppState.isAdEnabled and the reported outcome all follow this one check.
        if (Settings.canDrawOverlays(newActivity)) {
            Toast.makeText(newActivity, "Overlay Permission Granted", 0).show();
            AppState.isAdEnabled = true;
            newActivity.onOverlayResult(NewActivity.OverlayGranted.INSTANCE);
        } else {
            Toast.makeText(newActivity, "Permission Denied", 0).show();
            AppState.isAdEnabled = false;
            newActivity.onOverlayResult(NewActivity.OverlayDenied.INSTANCE);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 17:
                IntentDispatcher.complete((Intent)target);
                return;
            default:
                ((ScheduledFuture)target).cancel(false);
                return;
        }
    }

    @Override
    public final void onBlackViewDetected(View view) {
        com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.activity.b.a_2)target, view);
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        SplashAdCallback splashAdCallback = (SplashAdCallback)target;
        Log.d("AppLovin", "init: applovin success");
        splashAdCallback.onReady();
    }

    @Override
    public final void onNativeComponentReady(Provider provider) {
        CrashlyticsCore crashlyticsCore = (CrashlyticsCore)target;
        // getClass() forces a NullPointerException if target is null, before anything is logged.
        crashlyticsCore.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsCore.nativeComponent.set((NativeComponent)provider.get());
    }

    @Override
    public final Task then(final Object obj) {
        switch (kind) {
            case 19:
                RemoteConfig remoteConfig = (RemoteConfig)target;
                Task<ConfigContainer> loadAsync = remoteConfig.activeCache.load();
                Task<ConfigContainer> loadAsync2 = remoteConfig.fetchedCache.load();
                // whenAllComplete waits for both cache loads even if one fails. The continuation
                // then runs on the config executor and gets both tasks.
                return Tasks.whenAllComplete(loadAsync, loadAsync2).continueWithTask(remoteConfig.executor, new b0_2(remoteConfig, loadAsync, 3, loadAsync2));
            default:
                HttpURLConnection httpURLConnection = (HttpURLConnection)target;
                InstallationToken installationToken = (InstallationToken)obj;
                int[] codes = com.google.firebase.remoteconfig.internal.d_2.p;
                // The installation token goes into the request header. The returned task is
                // already complete, so a caller can chain on it.
                httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken.getToken());
                return Tasks.forResult(null);
        }
    }

    @Override
    public final Object then(final Task task) {
        try {
            switch (kind) {
                case 15:
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
                    ExecutorService executorService = TaskExecutors.EXECUTOR;
                    // A failed task with no exception leaves the source incomplete. trySetResult
                    // and trySetException do nothing if the source is already complete.
                    if (task.isSuccessful()) {
                        taskCompletionSource.trySetResult(task.getResult());
                        return null;
                    }
                    if (task.getException() != null) {
                        taskCompletionSource.trySetException(task.getException());
                    }
                    return null;
                case 14:
                    CountDownLatch countDownLatch = (CountDownLatch)target;
                    ExecutorService executorService2 = TaskExecutors.EXECUTOR;
                    // The latch counts down whatever the task's outcome.
                    countDownLatch.countDown();
                    return null;
                default:
                    MessagingRpc messagingRpc = (MessagingRpc)target;
                    Objects.requireNonNull(messagingRpc);
                    // getResult(IOException.class) rethrows the task's IOException as is. Any
                    // other failure is wrapped.
                    Bundle bundle = (Bundle)task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The response keys are checked in a fixed order: registration_id, then
                    // unregistered, then error. The first one present decides the result.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable th) {
            // This lets checked IOExceptions leave a method that does not declare them, without
            // wrapping them.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void releaseOutputBuffer(i_2 outputBuffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2)target, (k_2)outputBuffer);
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.Q((com.applovin.exoplayer2.a.b.a_2)target, (com.applovin.exoplayer2.a.b)obj);
    }

    @Override
    public final void onImpression(View view) {
        switch (kind) {
            case 22:
                com.vungle.ads.a_2.a((com.vungle.ads.a_2)target, view);
                return;
            default:
                com.vungle.ads.b.d((com.vungle.ads.b)target, view);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2)target).an(timeUs);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                return Camera2CameraControl.e((Camera2CameraControl)target, completer);
            default:
                return DeferrableSurface.b((DeferrableSurface)target, completer);
        }
    }

    @Override
    public final void onFileReady(File file) {
        List list = (List)target;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap ruleCache = RuleSet.ruleCache;
        RuleStore ruleStore = RuleStore.INSTANCE;
        boolean disabled = CrashGuard.isDisabled(RuleStore.class);
        HashMap tables;
        // File layout: 4-byte little-endian JSON length, JSON of table shapes, then the float values in sorted key order
        parse: {
            if (!disabled) {
                try {
                    InputStream input = new FileInputStream(file);
                    int available = input.available();
                    DataInputStream dataInput = new DataInputStream(input);
                    byte[] bytes = new byte[available];
                    dataInput.readFully(bytes);
                    dataInput.close();
                    // A file shorter than its header, or shorter than the JSON length the header
                    // states, falls through to tables = null.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, Encodings.UTF_8);
                            JSONObject shapes = new JSONObject(json);
                            JSONArray names = shapes.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int k = 0; k < count; k++) {
                                keys[k] = names.getString(k);
                            }
                            if (count > 1) {
                                // The float data is read in sorted key order, so the writer must
                                // lay tables out in that same order.
                                Arrays.sort(keys);
                            }
                            tables = new HashMap<>();
                            int index = 0;
                            while (true) {
                                if (index >= count) {
                                    // Only a complete pass over every key skips the tables = null
                                    // below.
                                    break parse;
                                }
                                String key = keys[index];
                                index++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray dims = shapes.getJSONArray(key);
                                int dimCount = dims.length();
                                int[] shape = new int[dimCount];
                                int size = 1;
                                for (int k = 0; k < dimCount; k++) {
                                    shape[k] = dims.getInt(k);
                                    size *= shape[k];
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                if (end > available) {
                                    // If one table runs past the end of the file, the whole file
                                    // is discarded, not just the tables read so far.
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                RuleTable table = new RuleTable(shape);
                                data.asFloatBuffer().get(table.values, 0, size);
                                tables.put(key, table);
                                offset = end;
                            }
                        }
                    }
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    CrashGuard.handle(RuleStore.class, th);
                }
            }
            // This is reached when the store is disabled, the file is short or truncated, or an
            // exception is thrown. In each case no tables are kept.
            tables = null;
        }
        HashMap renamedTables;
        rename: {
            missing: {
                if (tables != null) {
                    renamedTables = new HashMap<>();
                    Map aliases;
                    if (!CrashGuard.isDisabled(RuleSet.class)) {
                        try {
                            aliases = RuleSet.ruleCache;
                        } catch (Throwable th) {
                            CrashGuard.handle(RuleSet.class, th);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>)tables.entrySet()) {
                        String key = (String)entry.getKey();
                        if (aliases.containsKey(entry.getKey())) {
                            key = (String)aliases.get(entry.getKey());
                            if (key == null) {
                                // A key that is present in aliases but maps to null drops the
                                // whole renamed map, so no RuleSet is built.
                                break missing;
                            }
                        }
                        // Keys without an alias keep their own name. If two keys end up with the
                        // same name, the later put wins.
                        renamedTables.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            renamedTables = null;
        }
        RuleSet ruleSet = null;
        // Any failure above, or an exception from the RuleSet constructor, leaves ruleSet null and
        // skips every slave entry.
        if (renamedTables != null) {
            try {
                ruleSet = new RuleSet(renamedTables);
            } catch (Exception e) {
            }
        }
        if (ruleSet != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RuleDescriptor.Entry entry2 = (RuleDescriptor.Entry)it.next();
                // Each file is named prefix_suffix_rule inside the rule directory.
                String tableKey = StringHelper.build(new StringBuilder().append(entry2.prefix).append('_'), entry2.suffix, "_rule");
                String str = entry2.url;
                DualCallback fileReadyCallback = new DualCallback(10, entry2, ruleSet);
                File file2 = new File(RuleStore.getRuleDir(), tableKey);
                // A download starts only when there is a URL and no cached file. Otherwise the
                // callback runs at once, even if the file does not exist.
                if (str != null && !file2.exists()) {
                    FileDownloader fileDownloader = new FileDownloader(str, file2, fileReadyCallback);
                    String[] strArr = new String[0];
                    fileDownloader.execute(strArr);
                } else {
                    fileReadyCallback.onFileReady(file2);
                }
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int contentType, Bundle bundle) {
        return InputConnectionCompat.a((View)target, inputContentInfoCompat, contentType, bundle);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
