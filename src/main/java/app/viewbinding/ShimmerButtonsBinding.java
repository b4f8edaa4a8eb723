package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with two buttons, a list, a shimmer view, a frame container and a nested binding.
 */
public final class ShimmerButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A nested binding, not a View, so its views are reached through it.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    /**
     * The two MaterialButton arguments sit next to each other, so swapping them compiles silently
     * and binds the wrong view.
     */
    public ShimmerButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull MaterialButton buttonOne,
            @NonNull MaterialButton buttonTwo, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull IncludedLayoutBinding includedLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.includedLayout = includedLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout.
        return rootView;
    }

}
