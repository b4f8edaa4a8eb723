/*
 * Stand-in for an internal of Firebase's event transport (com.google.android.datatransport) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package sync;

public final class LockGuard {
    public interface Block {
        Object execute();
    }
}
