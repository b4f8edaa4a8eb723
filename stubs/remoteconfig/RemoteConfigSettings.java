/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 */
package remoteconfig;

public final class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(RemoteConfigSettingsBuilder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class RemoteConfigSettingsBuilder {
        public long minimumFetchInterval;
    }
}
