package omid.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Receives Activity lifecycle events and determines if the entire application is in foreground or background.
 */
public class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {

	public StateListener listener;

	public boolean foregrounded;

	/**
	 * When false, foregrounded is still kept current, but neither onForegroundChanged nor the
	 * listener is called.
	 */
	public boolean sessionsEnabled;

	public boolean hasFocusedWindow() {
		return false;
	}

	public void onForegroundChanged(boolean foreground) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		// A stopped activity does not mean the app is in the background, because another activity
		// may still be visible, so the state is recomputed and only a change is reported.
		boolean state = isAppInForeground();

		if (foregrounded != state) {
			foregrounded = state;
			if (sessionsEnabled) {
				// The subclass hook runs before the listener, for every reported change.
				onForegroundChanged(state);

				StateListener listener = this.listener;
				if (listener != null) {
					listener.onStateChanged(state);
				}
			}
		}
	}

	/**
	 * Foreground if the process importance is IMPORTANCE_FOREGROUND, or failing that if
	 * hasFocusedWindow() says so; the base version of that returns false.
	 */
	public final boolean isAppInForeground() {
		ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(appProcessInfo);
		boolean importanceForeground =
				appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		return importanceForeground || hasFocusedWindow();
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {

		// Any started activity means foreground, so no recompute is needed; only the false-to-true
		// change is reported.
		if (!foregrounded) {
			foregrounded = true;
			if (sessionsEnabled) {
				onForegroundChanged(true);

				StateListener nf = listener;
				if (nf != null) {
					nf.onStateChanged(true);
				}
			}
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	/** Defines a listener for application foreground state changes. */
	public interface StateListener {
		/**
		 * Notifies that the entire application has gone foreground or background.
		 * @param foreground {@code true} if the application is foreground, otherwise {@code false}.
		 */
		void onStateChanged(boolean foreground);
	}
}
