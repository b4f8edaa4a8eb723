/*
 * Keeps a ConstraintLayout root, two ImageViews, a TextView and a PhotoView from the chrisbanes
 * photoview library as final fields set by the constructor. getRoot returns root so the caller can
 * attach the whole screen.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView fileName;

    /**
     * PhotoView is a subclass of ImageView, so a PhotoView could also be passed in the backBtn or
     * shareBtn slot without a compile error.
     */
    @NonNull
    public final PhotoView image;

    @NonNull
    public final ImageView shareBtn;

    /**
     * backBtn and shareBtn are both ImageViews, so their argument order matters.
     */
    public PhotoViewBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backBtn, @NonNull TextView fileName,
            @NonNull PhotoView image, @NonNull ImageView shareBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.fileName = fileName;
        this.image = image;
        this.shareBtn = shareBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
