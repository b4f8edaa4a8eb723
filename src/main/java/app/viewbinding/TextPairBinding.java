package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a title, two text views, an AppCompatTextView and an image.
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final AppCompatTextView appTextView;

    /**
     * titleOne, textOne and textTwo are all TextViews, so their order in this call decides which
     * field gets which view.
     */
    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleOne,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
            @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull AppCompatTextView appTextView) {
        this.rootView = rootView;
        this.titleOne = titleOne;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.appTextView = appTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer root, not contentLayout.
        return rootView;
    }

}
