/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; not rebuilt).
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * initializeSdk calls its listener at once on the caller's thread and showMediationDebugger only
 * logs, whereas the SDK initializes asynchronously and opens a debugger screen.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    /** Counts initializeSdk calls, so a test can see the network was set up once. */
    public static int initializeCount;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initializeCount++;
        Log.i("AppLovinSdk", "initializeSdk");
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "showMediationDebugger");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
