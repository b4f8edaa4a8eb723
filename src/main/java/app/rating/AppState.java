package app.rating;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import ads.model.NativeAd2;

public final class AppState {
    public static String lastAdMessage = "";
    public static NativeAd2 editorAd;
    public static NativeAd2 homeAd;
    public static NativeAd2 previewAd;
    public static NativeAd2 resultAd;
    public static NativeAd2 settingsAd;
    public static NativeAd2 galleryAd;
    public static NativeAd2 exitAd;
    public static NativeAd2 premiumAd;
    public static NativeAd2 splashAd;
    public static boolean isLoading;
    public static int retryCount;
    /**
     * Observers of this live data get the latest NativeAd2 posted to it, separate from the per-screen
     * fields above.
     */
    public static final MutableLiveData<NativeAd2> adLiveData = new MutableLiveData<>();

    public static boolean isShowing;

    public static File getVideoFolder(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // When getExternalFilesDir returns null, the path becomes the literal text
        // "null/TimeWrapScan/", not a missing folder.
        File dir = new File((externalFilesDir != null ? externalFilesDir.getPath() : null) + "/TimeWrapScan/");
        // The folder is created on first use. A failed mkdirs is ignored, so callers may get a
        // directory that does not exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isAdEnabled;
}
