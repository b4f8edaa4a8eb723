/*
 * Holds a ConstraintLayout root and a single ShapeableImageView, both set once by the constructor,
 * and getRoot returns the root. Its fields match ShapeableImageBinding's, yet the two classes are
 * distinct types, so one cannot be passed where the other is expected.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImage;

    public ShapeableImageOnlyBinding(@NonNull ConstraintLayout rootView,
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
