/*
 * Stand-in for Firebase Remote Config's fetch handler (com.google.firebase:firebase-config; not
 * rebuilt), under the names the app uses: c = executor, f = fetched configs, h = fetch metadata,
 * i = custom headers, j = default minimum fetch interval (12 h).
 */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class b {
    public static final long j = 43200L;

    public final Executor c = Runnable::run;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public c_2 h = new c_2();
    public final Map<String, String> i = new HashMap<>();
}
