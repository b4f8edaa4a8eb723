/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x; not rebuilt): attribution
 * calls go to the log.
 */
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    public static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        // Unlike Adjust, accepts an invalid config.
        config = adjustConfig;
        Log.i("Adjust", "onCreate " + adjustConfig.getEnvironment());
    }

    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event);
    }
}
