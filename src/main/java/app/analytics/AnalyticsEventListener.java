package app.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import events.EventListener;

import measurement.AnalyticsApi;

import java.util.Locale;

/**
 * Listens for measurement events of type {@link AnalyticsApi.Listener} and sends them out to
 * individual event listeners for FirebaseCrashlytics.
 */
public final class AnalyticsEventListener implements AnalyticsApi.Listener {
  public EventListener clxListener;
  public EventListener defaultListener;

  /** Called whenever an Analytics event is logged. */
  @Override
  public final void onAnalyticsMessage(int id, @Nullable Bundle extras) {
    String message =
        String.format(
            Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
    // The message is built on every call, even when verbose logging is off.
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    String name = extras != null ? extras.getString("name") : null;
    // Events without extras or a "name" entry are dropped.
    if (name != null) {
      Bundle params = extras.getBundle("params");
      if (params == null) {
        params = new Bundle();
      }
      // Only params whose "_o" value is exactly "clx" go to clxListener. Everything else goes to
      // defaultListener, including events with no params bundle.
      EventListener callback =
          "clx".equals(params.getString("_o"))
              ? clxListener
              : defaultListener;
      // An unset listener means the event is dropped.
      if (callback != null) {
        callback.onEvent(name, params);
      }
    }
  }
}
