/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package ml;

import java.io.File;

public final class ModelManager {
    public static class TaskHandler {
        public ModelAsset asset;
        public File file;
        public Runnable onComplete;
    }
}
