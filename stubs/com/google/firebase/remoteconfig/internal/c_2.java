/*
 * Stand-in for Firebase Remote Config's fetch metadata (com.google.firebase:firebase-config; not
 * rebuilt), under the names the app uses: a = its preferences, b = their lock.
 */
package com.google.firebase.remoteconfig.internal;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    public SharedPreferences a = ActivityThread.currentApplication()
            .getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    public final Object b = new Object();
}
