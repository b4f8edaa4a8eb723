/*
 * Wraps a ConstraintLayout root and one ShapeableImageView in final fields. The constructor only
 * stores them, and getRoot returns the root without any inflation or lookup.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImage;

    public ShapeableImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImage) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
