/*
 * Runs one of six parameterless jobs chosen by the selector, the only state an instance holds.
 * Three branches call a single static method; the others run behind CrashGuard checks: one passes
 * each distinct key of stored entries on, one runs the startup task, and one reuses a JSON copy of
 * models kept in SharedPreferences while it is fresh and otherwise fetches, stores and applies a
 * new one.
 */
package androidx.camera.core;

import android.content.SharedPreferences;

import com.facebook.appevents.b;
import com.facebook.internal.l_2;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import guard.CrashGuard;
import models.ModelCache;
import sdk.SdkState;
import startup.StartupTask;
import work.ScheduledWork;

public final class s_2 implements Runnable {
    public final int a;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ImageCapture.d();
                return;
            case 1:
                b.a();
                return;
            case 2: {
                // storedEvents stays null when the guard reports the class as crashing or the
                // lookup throws, and then the job ends without further calls.
                Set storedEvents = null;
                HashSet keys = new HashSet<>();
                String tag = com.facebook.appevents.f_2.a;
                if (!CrashGuard.isCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        storedEvents = com.facebook.appevents.f_2.c.i();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(com.facebook.appevents.f_2.class, th);
                    }
                }
                if (storedEvents == null) {
                    return;
                }
                // Keys are gathered in a HashSet first, so each distinct key is passed once:
                // entries with keys x, x and y give two calls.
                for (com.facebook.appevents.a_2 entry : (Set<com.facebook.appevents.a_2>) storedEvents) {
                    keys.add(entry.a);
                }
                for (String key : (HashSet<String>) keys) {
                    com.facebook.internal.p_2.f(key, true);
                }
                return;
            }
            case 3: {
                StartupTask task = StartupTask.instance;
                if (!CrashGuard.isCrashing(StartupTask.class)) {
                    try {
                        // Skipped when CrashGuard already marks the class as crashing; a throw is
                        // given to the guard instead of escaping run.
                        StartupTask.instance.perform();
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(StartupTask.class, th2);
                    }
                }
                return;
            }
            case 4: {
                ModelCache cache = ModelCache.instance;
                if (!CrashGuard.isCrashing(ModelCache.class)) {
                    try {
                        // A missing or empty models string becomes an empty JSONObject, and a
                        // missing timestamp reads as 0, which forces a fetch below.
                        SharedPreferences sharedPreferences = SdkState.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String string = sharedPreferences.getString("models", null);
                        JSONObject jSONObject = string == null || string.length() == 0 ? new JSONObject() : new JSONObject(string);
                        long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        l_2 featureManager = l_2.a;
                        // cacheValid starts at 1 and drops to 0 for any reason to refetch; break
                        // fetch leaves the labelled block and uses the stored JSON without
                        // fetching.
                        int cacheValid = 1;
                        fetch: {
                            // Stored models are only reused when the ModelRequest feature is on
                            // and the JSON has at least one key; otherwise control falls through
                            // to the fetch.
                            if (l_2.c(l_2.b.ModelRequest) && jSONObject.length() != 0) {
                                ModelCache current = ModelCache.instance;
                                // A guard hit on the instance or a zero timestamp also forces a
                                // refetch.
                                if (!CrashGuard.isCrashing(current) && requestTimestamp != 0L) {
                                    try {
                                        // stored models are refetched once they are three days old
                                        if (System.currentTimeMillis() - requestTimestamp >= 259200000L) {
                                            // E.g. a copy stored two days ago gives a difference
                                            // of 172800000, under the limit, so it is reused; at
                                            // 259200000 or more it is refetched.
                                            cacheValid = 0;
                                        }
                                    } catch (Throwable th3) {
                                        CrashGuard.handleThrowable(current, th3);
                                        cacheValid = 0;
                                    }
                                } else {
                                    cacheValid = 0;
                                }
                                if (cacheValid != 0) {
                                    break fetch;
                                }
                            }
                            // A null fetch result ends the job with both stored values unchanged
                            // and no models applied; otherwise the new JSON and the current time
                            // are saved with apply, which writes asynchronously.
                            jSONObject = ModelCache.instance.fetchModels();
                            if (jSONObject == null) {
                                return;
                            }
                            sharedPreferences.edit().putString("models", jSONObject.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }
                        // Stored and fetched JSON both end here: models are applied first, then
                        // enabled.
                        ModelCache loaded = ModelCache.instance;
                        loaded.applyModels(jSONObject);
                        loaded.enableModels();
                    } catch (Exception e) {
                    } catch (Throwable th4) {
                        // Exceptions stop at the preceding catch; only throwables that are not
                        // Exceptions, such as Errors, reach the guard.
                        CrashGuard.handleThrowable(ModelCache.class, th4);
                    }
                }
                return;
            }
            default:
                ScheduledWork.runNow();
                return;
        }
    }

    public s_2(int i) {
        this.a = i;
    }
}
