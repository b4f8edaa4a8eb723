/*
 * Holds a ConstraintLayout root with a FrameLayout named aperoNativeAdSettings, five LinearLayout
 * rows, a ShimmerFrameLayout, two plain Views and a nested IncludedLayoutBinding. The constructor
 * stores each argument in a final field and getRoot returns the root; nothing in this class
 * inflates or looks up views.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout aperoNativeAdSettings;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final IncludedLayoutBinding include;

    @NonNull
    public final LinearLayout language;

    @NonNull
    public final LinearLayout policyLayout;

    @NonNull
    public final LinearLayout rateUsLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * view and view2 are typed only as View, so any view, including one of the LinearLayouts, is
     * accepted in these slots.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    /**
     * Five parameters are LinearLayout and the last two are View, so callers must keep the exact
     * order. A ShimmerFrameLayout passed as aperoNativeAdSettings also compiles, because
     * ShimmerFrameLayout is a FrameLayout.
     */
    public ShimmerLinearBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout aperoNativeAdSettings, @NonNull LinearLayout feedbackLayout,
            @NonNull IncludedLayoutBinding include, @NonNull LinearLayout language,
            @NonNull LinearLayout policyLayout, @NonNull LinearLayout rateUsLayout,
            @NonNull LinearLayout shareLayout, @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull View view, @NonNull View view2) {
        this.root = root;
        this.aperoNativeAdSettings = aperoNativeAdSettings;
        this.feedbackLayout = feedbackLayout;
        this.include = include;
        this.language = language;
        this.policyLayout = policyLayout;
        this.rateUsLayout = rateUsLayout;
        this.shareLayout = shareLayout;
        this.shimmerContainer = shimmerContainer;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
