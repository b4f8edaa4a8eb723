package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with a button, an edit field, a radio group and a nested binding. All of
 * these views are fixed at construction.
 */
public final class MaterialButtonEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final EditText editText;

    /**
     * A child binding rather than a view, so its own fields are reached through this reference.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final RadioGroup radioGroup;

    public MaterialButtonEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton materialButton, @NonNull EditText editText,
            @NonNull IncludedLayoutBinding includedLayout, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.materialButton = materialButton;
        this.editText = editText;
        this.includedLayout = includedLayout;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the root layout passed to the constructor.
        return rootView;
    }

}
