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

/**
 * Binding for a video layout with two buttons, a shimmer view, a nested binding and a frame
 * container.
 */
public final class VideoButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * buttonOne and buttonTwo are both MaterialButtons, and are told apart only by name and by
     * constructor position.
     */
    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A nested binding whose inner views are reached through this field.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final VideoView videoView;

    /**
     * Keep the argument order stable, because the two MaterialButton arguments are not adjacent
     * and are easy to misplace.
     */
    public VideoButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull MaterialButton buttonOne,
            @NonNull ImageView imageView, @NonNull MaterialButton buttonTwo,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull IncludedLayoutBinding includedLayout, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.buttonOne = buttonOne;
        this.imageView = imageView;
        this.buttonTwo = buttonTwo;
        this.shimmerLayout = shimmerLayout;
        this.includedLayout = includedLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root layout.
        return rootView;
    }

}
