/*
 * Stand-in for an internal of Firebase (com.google.firebase) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package pending;

import java.util.HashMap;
import java.util.Map;

public final class PendingTasks {
    public final Map<String, Object> pendingMap = new HashMap<>();
}
