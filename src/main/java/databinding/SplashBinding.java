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

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        return new SplashBinding((ConstraintLayout) rootView,
                find(rootView, R.id.getStarted),
                find(rootView, R.id.aperoNativeAds),
                find(rootView, R.id.shimmerContainer));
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
