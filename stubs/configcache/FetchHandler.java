/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 * The fetch: it gets no remote values.
 */
package configcache;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b;

import java.util.Map;

public final class FetchHandler implements Continuation<ConfigContainer, Task<Void>> {
    public final b fetchHandler;
    public final long minimumFetchInterval;
    public final Map<String, String> customHeaders;

    public FetchHandler(b fetchHandler, long minimumFetchInterval, Map<String, String> customHeaders) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.customHeaders = customHeaders;
    }

    @Override
    public Task<Void> then(Task<ConfigContainer> task) {
        return Tasks.forResult(null);
    }
}
