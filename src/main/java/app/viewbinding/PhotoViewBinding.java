package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding with a zoomable PhotoView, a plain image, a title and a close image.
 */
public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView closeImage;

    /**
     * imageView and closeImage are both ImageViews, so their argument order matters.
     */
    public PhotoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView titleText,
            @NonNull PhotoView photoView, @NonNull ImageView closeImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.photoView = photoView;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout.
        return rootView;
    }

}
