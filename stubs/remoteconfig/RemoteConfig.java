/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 */
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.b;

import java.util.concurrent.Executor;

import configcache.ConfigContainer;

public final class RemoteConfig {
    /**
     * Runs each task on the calling thread, unlike Firebase Remote Config, which runs its work on
     * a background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final b fetchHandler = new b();

    /** Nothing was fetched, so there is nothing to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        for (ConfigContainer container : new ConfigContainer[] {activatedCache.get(), defaultsCache.get()}) {
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return "";
    }
}
