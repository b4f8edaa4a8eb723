/*
 * Stand-in for an internal of Firebase (com.google.firebase) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package deferred;

public final class LazyValue {
    public interface Listener {
        void onAvailable(ValueProvider provider);
    }
}
