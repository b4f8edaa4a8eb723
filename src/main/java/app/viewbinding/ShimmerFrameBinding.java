/*
 * Holds a ConstraintLayout root, a plain FrameLayout and a ShimmerFrameLayout, all set once by the
 * constructor. getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * ShimmerFrameLayout is itself a FrameLayout, so the compiler also allows it in the
     * frameContainer slot.
     */
    public ShimmerFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
