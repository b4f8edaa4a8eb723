/*
 * Adds a title TextView to a root and ShapeableImageView pair. All three are final fields set by
 * the constructor, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final TextView titleText;

    /**
     * ShapeableImageView and TextView are unrelated types, so swapping those two arguments will
     * not compile.
     */
    public ShapeableImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
