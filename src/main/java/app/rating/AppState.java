/*
 * Holds process-wide state in static fields: one cached NativeAd2 per content screen, the chosen
 * category and its list position, loading, showing and ad-enabled flags, and a live data for ad
 * updates. It also supplies the folder that video files go into. Any class can read or replace
 * these values at any time.
 */
package app.rating;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import ads.model.NativeAd2;

public final class AppState {
    public static String selectedCategory = "";
    public static NativeAd2 christmasAd;
    public static NativeAd2 halloweenAd;
    public static NativeAd2 coupleAd;
    public static NativeAd2 challengeAd;
    public static NativeAd2 languageAd;
    public static NativeAd2 scaryAd;
    public static NativeAd2 funnyAd;
    public static NativeAd2 onboardingAd;
    public static NativeAd2 trendyAd;
    public static boolean isLoading;
    public static int selectedCategoryPosition;
    /**
     * Observers of this live data get the latest NativeAd2 posted to it, separate from the per-screen
     * fields above.
     */
    public static final MutableLiveData<NativeAd2> adLiveData = new MutableLiveData<>();

    public static boolean isShowing;

    /**
     * Builds a fixed subfolder path under the app-specific external files directory and creates
     * it, with parents, on first use; later calls find it present and return it unchanged.
     */
    public static File getVideoFolder(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File dir = new File((externalFilesDir != null ? externalFilesDir.getPath() : null) + "/TimeWrapScan/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isAdEnabled;
}
