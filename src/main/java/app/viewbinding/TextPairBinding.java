/*
 * Holds a ConstraintLayout root and a nested ConstraintLayout clPrice, along with three TextViews,
 * an AppCompatTextView tvPriceOld and an ImageView imgCancel. The constructor sets each of these
 * once.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnPrice;

    /**
     * clPrice shares its type with root, so the two can be swapped without a compile error.
     */
    @NonNull
    public final ConstraintLayout clPrice;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final TextView policy;

    @NonNull
    public final TextView terms;

    /**
     * tvPriceOld is an AppCompatTextView and therefore also a TextView, so it could be passed in
     * any of the three TextView slots, but a plain TextView cannot go here.
     */
    @NonNull
    public final AppCompatTextView tvPriceOld;

    /**
     * btnPrice, policy and terms are all TextViews, so their order in this call decides which
     * field gets which view.
     */
    public TextPairBinding(@NonNull ConstraintLayout root, @NonNull TextView btnPrice,
            @NonNull ConstraintLayout clPrice, @NonNull ImageView imgCancel,
            @NonNull TextView policy, @NonNull TextView terms,
            @NonNull AppCompatTextView tvPriceOld) {
        this.root = root;
        this.btnPrice = btnPrice;
        this.clPrice = clPrice;
        this.imgCancel = imgCancel;
        this.policy = policy;
        this.terms = terms;
        this.tvPriceOld = tvPriceOld;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer root, not clPrice.
        return root;
    }

}
