package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a CoordinatorLayout, not a ConstraintLayout, so callers that cast getRoot must
 * expect that type.
 */
public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A nested binding whose views are reached through this field.
     */
    @NonNull
    public final IncludedAdBinding includedLayout;

    public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull IncludedAdBinding includedLayout) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CoordinatorLayout root.
        return rootView;
    }

}
