package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a video preview layout, with a video view, three images and a title. Every field is
 * final and set only in the constructor.
 */
public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final VideoView videoView;

    public VideoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView startImage, @NonNull TextView titleText,
            @NonNull ImageView endImage, @NonNull ImageView playIcon,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.startImage = startImage;
        this.titleText = titleText;
        this.endImage = endImage;
        this.playIcon = playIcon;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constructor's root, never a child such as videoView.
        return rootView;
    }

}
