package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import runtime.Intrinsics;

/**
 * Wraps the default shared preferences, the same file the rating listener writes "IsFirstTime" to.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context appContext) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(\n        appContext)");
        this.preferences = defaultSharedPreferences;
    }
}
