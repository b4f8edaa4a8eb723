/*
 * Stand-in for androidx.viewbinding:viewbinding (served only from Google's Maven): the interface
 * that the app's generated-style binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
