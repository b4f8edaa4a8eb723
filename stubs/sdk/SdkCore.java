/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package sdk;

import java.util.concurrent.Executor;

public final class SdkCore {
    public static Executor getExecutor() {
        // Runs work on the calling thread, unlike the Facebook SDK, which returns a background
        // thread pool.
        return Runnable::run;
    }
}
