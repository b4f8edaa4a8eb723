/*
 * Reacts to app foreground changes, but acts only on a background-to-foreground transition. On
 * that transition it takes the current time and keeps it as lastStateChange if it is later than
 * the previous one. When notifySessions is set, it hands each active session's publisher its own
 * copy of that time. currentState is updated on every call, so repeated true events after the
 * first are ignored until a false arrives.
 */
package omid.tracking;

import common.StateTimer;
import publishing.SessionPublisher;
import java.util.Date;
import tracking.TrackedSession;

/**
 * Notifies active sessions whenever the application goes from background to foreground.
 */
public final class StateChangeNotifier implements ActivityStateMonitor.StateListener {

	public static StateChangeNotifier instance = new StateChangeNotifier(new ActivityStateMonitor());

	public boolean currentState;
	public boolean notifySessions;
	public ActivityStateMonitor sessionManager;
	public Date lastStateChange;

	public StateTimer timer = new StateTimer(9);

	public StateChangeNotifier(ActivityStateMonitor activityStateMonitor) {
		sessionManager = activityStateMonitor;
	}

	@Override
	public final void onStateChanged(boolean state) {
		// Only a false-to-true change counts. With the events true, true, false, true, the first
		// and the fourth trigger and the second is ignored.
		if (!currentState && state) {
			Date date;
			int i = timer.kind;
			switch(i) {
				case 9:
					date = new Date();
					break;
				default:
					date = new Date();
					break;
			}
			// Keeps lastStateChange moving forward only. If the clock yields a time not after the
			// stored one, the time is not updated and no session is notified.
			if (lastStateChange == null || date.after(lastStateChange)) {
				lastStateChange = date;
				if (notifySessions) {
					for (TrackedSession trackedSessionSession : SessionRegistry.instance.getActiveSessions()) {
						SessionPublisher sessionPublisher = trackedSessionSession.publisher;
						Date date2;
						if (lastStateChange != null) {
							// Each publisher gets its own clone, so one publisher changing its
							// Date cannot affect lastStateChange or the other publishers.
							date2 = (Date) lastStateChange.clone();
						} else {
							date2 = null;
						}
						sessionPublisher.setLastActivity(date2);
					}
				}
			}
		}
		currentState = state;
	}
}
