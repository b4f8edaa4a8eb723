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

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInitialBinding bind(View rootView) {
        return new ActivityInitialBinding((LinearLayout) rootView,
                find(rootView, R.id.backButton),
                find(rootView, R.id.rvFilters),
                find(rootView, R.id.banerView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
