/*
 * Inflates the coordinator layout and pairs its CoordinatorLayout root with an IncludedAdBinding
 * built from the child whose id is mainContent. The inflate factory finds that child and hands it
 * to IncludedAdBinding.bind before the constructor runs, so the nested binding exists before this
 * one is created.
 */
package app.viewbinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final IncludedAdBinding mainContent;

    public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull IncludedAdBinding mainContent) {
        this.rootView = rootView;
        this.mainContent = mainContent;
    }

    /**
     * Inflates the older home layout (coordinator) and binds its included content.
     */
    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached, and the root's
        // own layout_ attributes get no LayoutParams until the caller adds it somewhere. The cast
        // to CoordinatorLayout throws ClassCastException if the layout's top element is a
        // different type.
        View root = inflater.inflate(R.layout.coordinator, null, false);
        return new CoordinatorBinding((CoordinatorLayout) root,
                IncludedAdBinding.bind(root.findViewById(R.id.mainContent)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
