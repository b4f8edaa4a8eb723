/*
 * Binds one row made of an outer ConstraintLayout, an inner contentLayout, a FlagImageView, a
 * title TextView and a RadioButton, each stored once by the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haipq.android.flagkit.FlagImageView;

public final class RadioFlagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlagImageView flagImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton radioButton;

    /**
     * rootView and contentLayout are both ConstraintLayout, so swapping them compiles. In that
     * case getRoot would return the inner layout and the caller would attach the wrong view.
     */
    public RadioFlagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull FlagImageView flagImage,
            @NonNull TextView titleText, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.flagImage = flagImage;
        this.titleText = titleText;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
