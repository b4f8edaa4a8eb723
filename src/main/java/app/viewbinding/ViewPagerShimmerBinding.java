/*
 * Inflates activity_onboarding and keeps its root, two ImageViews, a FrameLayout, a
 * ShimmerFrameLayout, a title TextView and a ViewPager2 as final fields. The static inflate finds
 * each child by id on the new root and passes them positionally to the constructor. getRoot
 * returns the root for the caller to attach.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class ViewPagerShimmerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * imageOne and imageTwo share a type, so only position keeps them apart. A ShimmerFrameLayout
     * also fits the frameContainer slot, because it is a FrameLayout.
     */
    public ViewPagerShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull FrameLayout frameContainer, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.frameContainer = frameContainer;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /** The onboarding screen (activity_onboarding). */
    @NonNull
    public static ViewPagerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_onboarding, null, false);
        // Each findViewById result is cast to its parameter's type here, so a child of another
        // class throws ClassCastException. An id absent from activity_onboarding stores null in
        // spite of @NonNull.
        return new ViewPagerShimmerBinding((ConstraintLayout) view, view.findViewById(R.id.imageOne),
                view.findViewById(R.id.imageTwo), view.findViewById(R.id.frameContainer),
                view.findViewById(R.id.shimmerLayout), view.findViewById(R.id.titleText),
                view.findViewById(R.id.viewPager));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
