/*
 * Stand-in for an internal of Firebase's event transport (com.google.android.datatransport) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package scheduling;

import eventlog.DroppedEvent;
import transport.Request;

public final class RequestRunner {
    public Executor executor;
    public Metrics metrics;

    public static class Executor {
        public Object load(Request request) {
            return null;
        }

        public Object fetch(Request request) {
            return null;
        }
    }

    public static class Metrics {
        public void record(int count, DroppedEvent.Reason reason, String key) {
        }
    }
}
