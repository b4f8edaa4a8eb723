/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; not rebuilt).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Counts initialize calls, so a test can see the network was set up once. */
    public static int initializeCount;
    public static RequestConfiguration requestConfiguration;

    /**
     * Calls back synchronously; the real SDK reports completion later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCount++;
        Log.i("MobileAds", "initialize");
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
