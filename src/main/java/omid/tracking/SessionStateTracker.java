/*
 * Specializes ActivityStateMonitor for OMID sessions by overriding its two hooks. When the monitor
 * sees a foreground flip and sessions are enabled, onForegroundChanged sends setState with
 * "foregrounded" or "backgrounded" to every registered session's WebView. hasFocusedWindow lets
 * isAppInForeground count the app as foreground when any active session's view has window focus,
 * even if the process importance is not foreground.
 */
package omid.tracking;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import publishing.SessionPublisher;
import java.util.Collections;
import java.util.Iterator;
import tracking.TrackedSession;

/**
 * This is a specialization of {@link ActivityStateMonitor} which is used by sessions to
 * monitor application foreground/background state.
 */
public final class SessionStateTracker extends ActivityStateMonitor {

	@SuppressLint("StaticFieldLeak")
	public static SessionStateTracker instance = new SessionStateTracker();

	@Override
	public final void onForegroundChanged(boolean foregrounded) {
		// Walks allSessions, not only the active ones, so every registered session whose WebView
		// still exists is told the new state.
		Iterator iterator = Collections.<TrackedSession>
				unmodifiableCollection(SessionRegistry.instance.allSessions).iterator();
		while (iterator.hasNext()) {
			SessionPublisher publisher = ((TrackedSession)iterator.next()).publisher;
			boolean cond = false;
			// Skips sessions whose publisher's weak WebView reference has been cleared. Those
			// WebViews are gone, so there is nothing to call.
			if (publisher.webViewRef.get() != null) {
				cond = true;
			}
			if (cond) {
				String mode;
				if (foregrounded) {
					mode = "foregrounded";
				}
				else {
					mode = "backgrounded";
				}

				WebView webView = publisher.getWebView();
				String stringData = mode;
				OmidJsBridge.executeScript(webView, "setState", stringData);
			}
		}
	}

	@Override
	public final boolean hasFocusedWindow() {
		boolean flag = false;
		// Returns true at the first active session whose view is still referenced and has window
		// focus. It returns false when there are no active sessions.
		Iterator iterator = SessionRegistry.instance.getActiveSessions().iterator();
		while (iterator.hasNext())  {
			View view = (View)((TrackedSession)iterator.next()).viewRef.get();
			if (view != null && view.hasWindowFocus()) {
				flag = true;
				break;
			}
		}
		return flag;
	}
}
