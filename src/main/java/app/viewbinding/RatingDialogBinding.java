/*
 * Holds the views of the rating sheet for the code that shows the sheet and reacts to it. The file
 * has no static bind method, so whoever inflates the sheet must pass the root and all six children
 * to the constructor, which stores them unchecked.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rating sheet (layout custom_ratebar). emojiImage is the descImg view and
 * rateNowContainer the rate button, under the names the change listener reads them by.
 */
public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final TextView rateNowContainer;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * The order is root, cancel, the two description texts, the emoji image, the rate button and
     * the rating bar. Four of these are TextViews, so swapping any of them would compile and
     * silently bind the wrong view.
     */
    public RatingDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
            @NonNull TextView desc1, @NonNull TextView desc2, @NonNull ImageView emojiImage,
            @NonNull TextView rateNowContainer, @NonNull RatingBar ratingBar) {
        this.root = root;
        this.cancel = cancel;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.emojiImage = emojiImage;
        this.rateNowContainer = rateNowContainer;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
