/*
 * Inflates video_overlay and exposes its ConstraintLayout root, a FrameLayout, an ImageView, a
 * plain View overlayView, an inner ConstraintLayout controlsLayout and a VideoView. inflate looks
 * up each child by id on the new root and hands them to the constructor in order. getRoot returns
 * the outer root.
 */
package app.viewbinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class VideoOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    /**
     * overlayView is typed as View, so any view found under that id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final VideoView videoView;

    public VideoOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
            @NonNull View overlayView, @NonNull ConstraintLayout controlsLayout,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.controlsLayout = controlsLayout;
        this.videoView = videoView;
    }

    /**
     * Inflates the template preview layout (video_overlay) and binds its children by id.
     */
    @NonNull
    public static VideoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.video_overlay, null, false);
        // A child of the wrong class throws ClassCastException at this call, except overlayView,
        // which takes any View. An id missing from video_overlay leaves its field null.
        return new VideoOverlayBinding((ConstraintLayout) root,
                root.findViewById(R.id.frameContainer), root.findViewById(R.id.imageView),
                root.findViewById(R.id.overlayView), root.findViewById(R.id.controlsLayout),
                root.findViewById(R.id.videoView));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
