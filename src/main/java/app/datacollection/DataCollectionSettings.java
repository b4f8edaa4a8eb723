/*
 * Works out the data-collection flag once, in the constructor, from the preference file named by
 * prefsName or else from the app's manifest meta-data, and keeps the context it used and the
 * SettingsStore alongside the result.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import settings.SettingsStore;

public final class DataCollectionSettings {
  public boolean dataCollectionEnabled;
  public final Context context;
  public final SettingsStore settingsStore;

  public DataCollectionSettings(Context context, String prefsName, SettingsStore settingsStore) {
    // From API 24 the device-protected storage context is used, so the preference file can be read
    // before the user unlocks the device; the swapped context is also the one kept in the field.
    if (Build.VERSION.SDK_INT >= 24) {
      context = ContextCompat.createDeviceProtectedStorageContext(context);
    }

    this.context = context;
    // Each prefsName gets its own file; for example "default" reads
    // "com.google.firebase.common.prefs:default".
    SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + prefsName, 0);
    this.settingsStore = settingsStore;
    // A stored preference wins over the manifest meta-data; both default to enabled.
    boolean defaultEnabled = true;
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      defaultEnabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = context.getPackageManager();
        // A null package manager, null application info, null meta-data or a missing key each
        // leave defaultEnabled at true.
        if (packageManager != null) {
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
          if (applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              defaultEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Keep the default when the package can't be resolved.
      }
    }
    this.dataCollectionEnabled = defaultEnabled;
  }
}
