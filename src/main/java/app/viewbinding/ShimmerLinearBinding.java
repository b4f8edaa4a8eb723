package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding with five linear rows, two dividers, a shimmer view, a frame container and a nested
 * binding.
 */
public final class ShimmerLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The five rows share the LinearLayout type and are distinguished only by name.
     */
    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final LinearLayout linearThree;

    @NonNull
    public final LinearLayout linearFour;

    @NonNull
    public final LinearLayout linearFive;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The dividers are plain Views.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * There are eleven arguments, with runs of the same type: four LinearLayouts in a row, and two
     * Views at the end. The order must match the caller exactly, because a swap compiles without
     * error.
     */
    public ShimmerLinearBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearOne,
            @NonNull IncludedLayoutBinding includedLayout, @NonNull LinearLayout linearTwo,
            @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
            @NonNull LinearLayout linearFive, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.linearOne = linearOne;
        this.includedLayout = includedLayout;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.shimmerLayout = shimmerLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout.
        return rootView;
    }

}
