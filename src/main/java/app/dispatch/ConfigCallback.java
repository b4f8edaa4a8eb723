/*
 * Routes several unrelated callback interfaces through one object, which holds a target and a kind
 * that are set once in the constructor and never change. Each interface method casts target to the
 * type that callback needs and passes work to it, so a target of the wrong type throws
 * ClassCastException when that method runs. Only then() reads kind: kind 7 copies a task's outcome
 * into a completion source, and any other kind treats target as a remote config whose activation
 * has just finished.
 */
package app.dispatch;

import store.CleanupTask;
import store.ExperimentRecords;

import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.facebook.internal.l_2;
import com.facebook.login.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import executors.TaskExecutors;

import configs.RemoteConfig;

import configcache.ConfigCache;
import configcache.ConfigContainer;
import configcache.ConfigStore;

import experiments.Experiment;

import guard.Guard;

import logging.UrlLogger;

import updates.ExperimentUpdateException;

import urls.UrlParts;

import settings.Defaults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

import functions.Callback;

import runtime.Intrinsics;

public final class ConfigCallback implements CallbackToFutureAdapter.Resolver, s_2.a_2, l_2.a_2, ActivityResultCallback,
        Guard.CriticalSection, ExperimentRecords.RecordsHandler, Continuation {
    /**
     * Read only by then(), where 7 selects the forwarding branch and every other value falls to
     * the remote-config branch.
     */
    public final int kind;
    /**
     * Its required type depends on which interface method is called, not on kind, except inside
     * then().
     */
    public final Object target;

    public ConfigCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // Returns the cleanup task's result unchanged.
        return ((CleanupTask) target).perform();
    }

    @Override
    public final s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2)target);
    }

    @Override
    public final Object then(final Task task) {
        switch (kind) {
            case 7:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                ExecutorService backgroundExecutor = TaskExecutors.EXECUTOR;
                // On success the result is copied. On failure the exception is copied only when
                // getException() is non-null, so a canceled task leaves the completion source
                // unset. Either way this returns null.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                }
                if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;
            default:
                RemoteConfig remoteConfig = (RemoteConfig)target;
                // Throws NullPointerException for a null target before any cache is touched.
                Objects.requireNonNull(remoteConfig);
                if (task.isSuccessful()) {
                    ConfigCache configCache = remoteConfig.fetchedCache;
                    synchronized (configCache) {
                        // The fetched cache, now activated, has its pending load replaced with a
                        // completed null result, and then its store file is deleted.
                        configCache.pending = Tasks.forResult(null);
                    }
                    ConfigStore configStore = configCache.store;
                    // Deletes the store's file while holding the store's monitor, after the
                    // pending load has been replaced under the cache's own lock.
                    synchronized (configStore) {
                        configStore.context.deleteFile(configStore.fileName);
                    }
                    // A null activated container is only logged, and the method still returns
                    // TRUE.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ConfigContainer)task.getResult()).experiments;
                        // Without a listener the experiment JSON is never parsed.
                        if (remoteConfig.experimentListener != null) {
                            try {
                                ArrayList list = RemoteConfig.parseExperiments(experiments);
                                remoteConfig.experimentListener.onExperimentsUpdated(list);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (ExperimentUpdateException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return Boolean.TRUE;
                }
                // A failed activation returns FALSE and leaves the cache and its store file as
                // they were.
                return Boolean.FALSE;
        }
    }

    @Override
    public final void f(final boolean enabled) {
        String message = (String) target;
        int defaultValue = Defaults.DEFAULT_VALUE;
        // When the flag is false nothing happens. When it is true, any exception from parsing or
        // logging is swallowed.
        if (enabled) {
            try {
                UrlParts urlParts = new UrlParts(message);
                // Logs only URLs where both host and path were parsed.
                if (urlParts.host != null && urlParts.path != null) {
                    UrlLogger.log(urlParts.name, urlParts.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map)target;
        Cursor cursor = (Cursor)obj;
        Experiment experiment = ExperimentRecords.DEFAULT_EXPERIMENT;
        // Groups rows by the long in column 0, adding to sets already in the map. For example,
        // rows (5,a,b), (5,c,d), (7,e,f) give 5 → {Row(a,b), Row(c,d)} and 7 → {Row(e,f)}.
        // Iteration starts at the cursor's current position, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set)map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new ExperimentRecords.Row(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The adapter uses the returned object as the future's debug label.
        return Camera2CameraControl.f((Camera2CameraControl)target, completer);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Callback callback = (Callback)target;
        ActivityResult result = (ActivityResult)obj;
        int code = p_2.f;
        // Throws for a null callback, naming the parameter, before the result is forwarded
        // unchanged.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
