/*
 * Shows one tutorial page: onCreateView inflates the layout and binds its image, title and
 * description views, and onViewCreated fills them from the fragment arguments.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import app.viewbinding.TutorialFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialFragment extends Fragment {
    public TutorialFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.tutorial_fragment_layout, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ivImage;
        ImageView ivImage = ViewBindings.findChildViewById(view, R.id.ivImage);
        if (ivImage != null) {
            missingId = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (tvDescription != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new TutorialFragmentBinding(root, ivImage, tvDescription, tvTitle);
                    return root;
                }
            }
        }
        // Any missing child view ends creation with a NullPointerException that carries the
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Missing arguments, a missing key or a null value all give empty strings for the title
        // and the description.
        String title = "";
        if (arguments != null) {
            title = arguments.getString("title");
            if (title == null) title = "";
        }

        arguments = getArguments();
        String desc = "";
        if (arguments != null) {
            desc = arguments.getString("desc");
            if (desc == null) desc = "";
        }

        arguments = getArguments();
        // The default drawable applies only when there are no arguments at all; when arguments
        // exist but lack image, getInt returns 0.
        int imgResId = R.drawable.app_icon_time_wrap;
        if (arguments != null) {
            imgResId = arguments.getInt("image");
        }

        TutorialFragmentBinding binding = this.binding;
        // binding is assigned in onCreateView, which the framework calls before onViewCreated; the
        // null check covers a binding that was never set.
        if (binding != null) {
            binding.tvTitle.setText(title);
            binding.tvDescription.setText(desc);
            binding.ivImage.setImageResource(imgResId);
        }
    }
}
