/*
 * Groups a ConstraintLayout root with an ImageView, an AppCompatButton and a TextClock, storing
 * each in a final field from the constructor. getRoot returns the root for attaching.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ClockButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextClock clockText;

    /**
     * Every parameter has a distinct, non-interchangeable type, so a swapped argument fails to
     * compile rather than binding the wrong view.
     */
    public ClockButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull AppCompatButton button,
            @NonNull TextClock clockText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.clockText = clockText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
