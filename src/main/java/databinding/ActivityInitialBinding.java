/*
 * Holds typed references to the four views of the filter grid layout, so the screen does not look
 * them up itself. inflate builds the view tree and hands its root to bind, which finds each child
 * by id and passes them to the private constructor. bind can also wrap a tree that was inflated
 * elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for activity_initial, the filter grid screen.
 */
public final class ActivityInitialBinding {
    public final LinearLayout rootView;
    public final TextView backButton;
    public final RecyclerView rvFilters;
    public final FrameLayout banerView;

    private ActivityInitialBinding(LinearLayout rootView, TextView backButton, RecyclerView rvFilters,
                                   FrameLayout banerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rvFilters = rvFilters;
        this.banerView = banerView;
    }

    /**
     * Returns the same root that bind received; the screen passes it to setContentView.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root is not attached, and no parent layout params are applied to it.
     */
    public static ActivityInitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true, since addView is called on it.
     * Inflating against parent with false lets the root take the parent's layout params without
     * being added during inflation, and then addView attaches it once.
     */
    public static ActivityInitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. An id missing from
     * the tree leaves its field null, because findViewById returns null in that case.
     */
    public static ActivityInitialBinding bind(View rootView) {
        return new ActivityInitialBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.backButton),
                rootView.findViewById(R.id.rvFilters),
                rootView.findViewById(R.id.banerView));
    }
}
