/*
 * Holds a ConstraintLayout root with a back ImageView, a fileName TextView, a play ImageView, a
 * share ImageView and a VideoView, all set once by the constructor. getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final VideoView videoView;

    /**
     * backBtn, ivPlay and shareBtn are all ImageView, so their order in the call alone decides
     * which field gets which view.
     */
    public VideoPreviewBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backBtn, @NonNull TextView fileName,
            @NonNull ImageView ivPlay, @NonNull ImageView shareBtn,
            @NonNull VideoView videoView) {
        this.root = root;
        this.backBtn = backBtn;
        this.fileName = fileName;
        this.ivPlay = ivPlay;
        this.shareBtn = shareBtn;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
