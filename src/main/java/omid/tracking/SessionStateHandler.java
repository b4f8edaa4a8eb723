/*
 * Listens for app foreground changes and drives the shared timer in TimerRegistry. Going
 * foreground calls TimerRegistry.start(). Going background removes the pending timerRunnable from
 * TimerRegistry's handler and clears that handler. A single instance is created lazily through
 * getInstance.
 */
package omid.tracking;

import common.StateTimer;
import android.os.Handler;
import scheduling.TimerRegistry;
import timekeeping.Stopwatch;
import store.ActivityStateListener;
import store.SessionStore;

/**
 * Starts the shared timer when the application goes foreground and stops it when it goes background.
 */
public final class SessionStateHandler implements ActivityStateMonitor.StateListener, ActivityStateListener {
	
	public static SessionStateHandler instance;

	public final StateTimer clock;

	public final Stopwatch tracker;

	public SessionStore bridge;

	public SessionRegistry sessionRegistry;

	public float timeOffset;

	public SessionStateHandler(StateTimer clock, Stopwatch tracker) {
		super();
		timeOffset = 0.0f;
		this.clock = clock;
		this.tracker = tracker;
	}

	@Override
	public final void onStateChanged(boolean active) {
		if (active) {
			TimerRegistry.start();
		}
		else  {
			// Reads the handler into a local first, so the null check and the removeCallbacks call
			// use the same object. Clearing TimerRegistry.handler afterwards marks the timer as
			// stopped.
			Handler timerHandler = TimerRegistry.handler;
			if (timerHandler != null) {
				timerHandler.removeCallbacks(TimerRegistry.timerRunnable);
				TimerRegistry.handler = null;
			}
		}
	}

	/**
	 * Creates the shared instance on the first call with a StateTimer of kind 8 and a new
	 * Stopwatch, then returns the same object on every later call.
	 */
	public static SessionStateHandler getInstance() {
		SessionStateHandler instance = SessionStateHandler.instance;
		if (instance == null) {
			instance = new SessionStateHandler(new StateTimer(8), new Stopwatch());
			SessionStateHandler.instance = instance;
		}
		return instance;
	}
}
