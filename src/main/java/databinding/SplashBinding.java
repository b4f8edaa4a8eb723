/*
 * Typed references to the splash screen's button, native ad slot and shimmer. inflate builds the
 * tree and hands it to bind, which finds the three children by id and passes them, together with
 * the root, to the private constructor. bind also works on a tree that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for splash, the Get Started screen: the button and the native ad slot with its loading
 * shimmer.
 */
public final class SplashBinding {
    public final ConstraintLayout rootView;
    /**
     * Declared as View, so only View methods, such as setting a click listener, are available
     * without a cast.
     */
    public final View getStarted;
    public final FrameLayout aperoNativeAds;
    public final ShimmerFrameLayout shimmerContainer;

    private SplashBinding(ConstraintLayout rootView, View getStarted, FrameLayout aperoNativeAds,
                          ShimmerFrameLayout shimmerContainer) {
        this.rootView = rootView;
        this.getStarted = getStarted;
        this.aperoNativeAds = aperoNativeAds;
        this.shimmerContainer = shimmerContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: nothing is attached, and the caller sets the root as content.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Otherwise the root is only sized by the parent's layout params and is not attached.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast throws ClassCastException. A missing id
     * yields a null field.
     */
    public static SplashBinding bind(View rootView) {
        return new SplashBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.getStarted),
                rootView.findViewById(R.id.aperoNativeAds),
                rootView.findViewById(R.id.shimmerContainer));
    }
}
