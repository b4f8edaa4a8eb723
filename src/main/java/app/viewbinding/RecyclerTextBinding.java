/*
 * Inflates recycler_text and exposes its ConstraintLayout root, an ImageView, a RecyclerView and a
 * title TextView as final fields. The static inflate performs every lookup on the new root before
 * calling the constructor, so all fields are set by the time the object is returned.
 */
package app.viewbinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public RecyclerTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Inflates the see-all layout (recycler_text) and binds its children by id.
     */
    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.recycler_text, null, false);
        // The three lookups are typed by the constructor's parameters, so a child of another class
        // throws ClassCastException here, while an id absent from recycler_text gives null. The
        // detached root still needs a parent from the caller.
        return new RecyclerTextBinding((ConstraintLayout) root,
                root.findViewById(R.id.imageView), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.titleText));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
