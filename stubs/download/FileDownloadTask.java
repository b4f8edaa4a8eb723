/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package download;

import java.io.File;

public final class FileDownloadTask {
    public interface Callback {
        void onFileReady(File file);
    }
}
