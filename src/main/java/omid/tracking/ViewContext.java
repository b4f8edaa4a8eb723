package omid.tracking;

import android.view.View;
import views.ViewWrapper;
import tracking.SessionOwner;

/**
 * Holds a wrapper of the view, the view's class name and the associated {@code SessionOwner}.
 */
public final class ViewContext {
	public final ViewWrapper viewRef;

	public final String viewClassName;

	public final SessionOwner owner;

	public final String customData;

	/**
	 * Constructs an instance with the specified {@code view} and {@code owner}.
	 * @param view the tracked view.
	 * @param owner owner of the session.
	 */
	public ViewContext(View view, SessionOwner owner) {
		super();
		viewRef = new ViewWrapper(view);
		// getCanonicalName() returns null for anonymous and local classes, so viewClassName may be
		// null. A null view throws here.
		viewClassName = view.getClass().getCanonicalName();
		this.owner = owner;
		customData = null;
	}
}
