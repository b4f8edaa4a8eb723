/*
 * Holds a ConstraintLayout root with a MaterialButton, an EditText, a RadioGroup and a nested
 * IncludedLayoutBinding named include2. The constructor only stores these in final fields; no
 * inflation or lookup happens in this class.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnSendFeedback;

    @NonNull
    public final EditText etFeedback;

    /**
     * include2 is a binding object, not a View, so its own views are reached through its fields
     * rather than through this class.
     */
    @NonNull
    public final IncludedLayoutBinding include2;

    @NonNull
    public final RadioGroup radioGroup;

    public MaterialButtonEditBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton btnSendFeedback, @NonNull EditText etFeedback,
            @NonNull IncludedLayoutBinding include2, @NonNull RadioGroup radioGroup) {
        this.root = root;
        this.btnSendFeedback = btnSendFeedback;
        this.etFeedback = etFeedback;
        this.include2 = include2;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
