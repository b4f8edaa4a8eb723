/*
 * Process-wide singleton with two lists of TrackedSession, all sessions and active ones.
 * getActiveSessions returns a read-only view of the active list, which still reflects later
 * changes to it.
 */
package omid.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import tracking.TrackedSession;

/**
 * The registry of all sessions and of the active ones.
 */
public final class SessionRegistry {
	public static SessionRegistry instance = new SessionRegistry();
	public final ArrayList<TrackedSession> allSessions = new ArrayList<>();

	public final ArrayList<TrackedSession> activeSessions = new ArrayList<>();

	public final Collection<TrackedSession> getActiveSessions() {
		return Collections.unmodifiableCollection(activeSessions);
	}

}
