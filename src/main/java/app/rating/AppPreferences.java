package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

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

    /**
     * The home screen's overlay prompt waits for a later launch: false until setIsFirstTime(true).
     * Its own key, as MainActivity reads it; "IsFirstTime" belongs to the rating dialog.
     */
    public final boolean isFirstTime() {
        return preferences.getBoolean("is_first_time", false);
    }

    public final void setIsFirstTime(boolean isFirstTime) {
        preferences.edit().putBoolean("is_first_time", isFirstTime).apply();
    }

    /**
     * The answer to the home screen's overlay prompt, read into AppState.isAdEnabled.
     */
    public final boolean isAdEnabled() {
        return preferences.getBoolean("is_ad_enabled", false);
    }

    public final void setIsAdEnabled(boolean isAdEnabled) {
        preferences.edit().putBoolean("is_ad_enabled", isAdEnabled).apply();
    }
}
