package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for the included toolbar (layout included_layout): a back button, a title and a premium
 * button. Settings names the title titleTv; it is the same view as title.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backBtn;

    /**
     * Both names hold one view, so a change through either shows through both.
     */
    @NonNull
    public final TextView title, titleTv;

    @NonNull
    public final View premiumBtn;

    /**
     * Private: instances come only from bind.
     */
    private IncludedLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView backBtn,
            @NonNull TextView title, @NonNull View premiumBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.title = title;
        this.titleTv = title;
        this.premiumBtn = premiumBtn;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View view) {
        // Throws ClassCastException unless view is a ConstraintLayout; a missing id gives a null
        // field.
        return new IncludedLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.backBtn),
                view.findViewById(R.id.title), view.findViewById(R.id.premiumBtn));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
