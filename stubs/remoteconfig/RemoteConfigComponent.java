/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 */
package remoteconfig;

public final class RemoteConfigComponent {
    private final RemoteConfig remoteConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return remoteConfig;
    }
}
