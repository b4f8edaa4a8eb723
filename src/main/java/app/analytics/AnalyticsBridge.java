/*
 * Keeps an event handler and a connector that start as defaults, plus a pending-event list guarded
 * by the instance lock, and registers a callback with the analytics provider to run once that
 * provider is available.
 */
package app.analytics;

import androidx.annotation.GuardedBy;

import components.DeferredProvider;

import connector.Connector;
import connector.NoopConnector;

import events.DefaultEventHandler;
import events.EventHandler;

import inject.Provider;

import measurement.AnalyticsApi;

import java.util.ArrayList;

/** Bridges to listen for Analytics events handled by another SDK. Relies on {@link AnalyticsApi}. */
public final class AnalyticsBridge {
  public volatile EventHandler handler;
  public volatile Connector connector;
  @GuardedBy("this")
  public final ArrayList pendingEvents = new ArrayList<>();

  /**
   * The provider must be a DeferredProvider; any other implementation fails the cast.
   */
  public AnalyticsBridge(Provider<AnalyticsApi> providerAnalytics) {
    connector = new NoopConnector();
    handler = new DefaultEventHandler();

    ((DeferredProvider) providerAnalytics)
        .whenAvailable(new androidx.activity.result.b(this, 10));
  }
}
