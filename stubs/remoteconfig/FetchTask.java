/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 * Stores the minimum fetch interval of the settings.
 */
package remoteconfig;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final RemoteConfigSettings settings;

    public FetchTask(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.h.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
        return null;
    }
}
