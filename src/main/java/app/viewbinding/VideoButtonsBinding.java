/*
 * Holds a ConstraintLayout root with a FrameLayout named aperoNativeAds, two MaterialButtons, an
 * ImageView, a ShimmerFrameLayout, a VideoView and a nested IncludedLayoutBinding, each stored
 * once by the constructor. getRoot returns the root; nothing in this class inflates views.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class VideoButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout aperoNativeAds;

    /**
     * delete and save are both MaterialButtons, and are told apart only by name and by
     * constructor position.
     */
    @NonNull
    public final MaterialButton delete;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final MaterialButton save;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * toolbar is a binding object, not a View, so its views are reached through its own fields.
     */
    @NonNull
    public final IncludedLayoutBinding toolbar;

    @NonNull
    public final VideoView videoView;

    /**
     * aperoNativeAds also accepts a ShimmerFrameLayout, since that class is a FrameLayout, so
     * aperoNativeAds and shimmerContainer must stay in order. resultImageView and videoView have
     * unrelated types and cannot be swapped.
     */
    public VideoButtonsBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout aperoNativeAds, @NonNull MaterialButton delete,
            @NonNull ImageView resultImageView, @NonNull MaterialButton save,
            @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull IncludedLayoutBinding toolbar, @NonNull VideoView videoView) {
        this.root = root;
        this.aperoNativeAds = aperoNativeAds;
        this.delete = delete;
        this.resultImageView = resultImageView;
        this.save = save;
        this.shimmerContainer = shimmerContainer;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
