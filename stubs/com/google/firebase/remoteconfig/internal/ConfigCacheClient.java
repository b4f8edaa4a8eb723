/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 * A config cache held in memory; b() gets it.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class ConfigCacheClient {
    private ConfigContainer container;

    public ConfigContainer get() {
        return container;
    }

    public Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
