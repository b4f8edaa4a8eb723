/*
 * Stand-in for Firebase's app (com.google.firebase.FirebaseApp; not rebuilt), under the
 * names the app's inlined remote-config fetch uses.
 */
package firebase;

import remoteconfig.RemoteConfigComponent;

public final class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();
    public final Components components = new Components();

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    public void ensureActive() {
    }

    public static final class Components {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        public Object get(Class<?> type) {
            return type == RemoteConfigComponent.class ? remoteConfigComponent : null;
        }
    }
}
