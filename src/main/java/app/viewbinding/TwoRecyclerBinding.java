/*
 * Inflates two_recycler and exposes its ConstraintLayout root and nine children: a frame
 * container, contentLayout, two images, two RecyclerViews, emptyLayout, emptyImage and a divider.
 * The static inflate looks up all nine children by id on the new root and passes them positionally
 * to the constructor, which stores each in a final field. getRoot returns the outer root, while
 * contentLayout and emptyLayout are held as separate fields.
 */
package app.viewbinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class TwoRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final View divider;

    /**
     * Three parameters are ConstraintLayout, three are ImageView and two are RecyclerView.
     * Swapping recyclerOne and recyclerTwo, for instance, compiles and silently crosses the two
     * lists.
     */
    public TwoRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
            @NonNull ConstraintLayout emptyLayout, @NonNull ImageView emptyImage,
            @NonNull View divider) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.divider = divider;
    }

    /**
     * Inflates the home layout (two_recycler) and binds its children by id.
     */
    @NonNull
    public static TwoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.two_recycler, null, false);
        // Each lookup is cast to its parameter's type, so a child of another class throws
        // ClassCastException and a missing id stores null. The root stays detached because inflate
        // was given no parent.
        return new TwoRecyclerBinding((ConstraintLayout) root,
                root.findViewById(R.id.frameContainer), root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.imageOne), root.findViewById(R.id.imageTwo),
                root.findViewById(R.id.recyclerOne), root.findViewById(R.id.recyclerTwo),
                root.findViewById(R.id.emptyLayout), root.findViewById(R.id.emptyImage),
                root.findViewById(R.id.divider));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
