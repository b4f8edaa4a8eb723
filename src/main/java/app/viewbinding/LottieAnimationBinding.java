/*
 * Inflates activity_launcher through the static inflate and wraps its two views, the
 * ConstraintLayout root and splashProgress, in final fields. getRoot returns the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for activity_launcher: the root layout and its Lottie progress animation.
 */
public final class LottieAnimationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView splashProgress;

    public LottieAnimationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView splashProgress) {
        this.rootView = rootView;
        this.splashProgress = splashProgress;
    }

    @NonNull
    public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // The view comes back unattached because the parent is null, so the caller must add it to
        // a window or parent itself. The explicit cast throws ClassCastException if splashProgress
        // names a view other than a LottieAnimationView, and a missing id leaves the field null.
        View root = inflater.inflate(R.layout.activity_launcher, null, false);
        return new LottieAnimationBinding((ConstraintLayout) root,
                (LottieAnimationView) root.findViewById(R.id.splashProgress));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
