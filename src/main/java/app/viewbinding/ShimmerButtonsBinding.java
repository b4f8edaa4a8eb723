/*
 * Inflates saved_images and keeps its root, a FrameLayout named aperoNativeAdSavedImages, two
 * MaterialButtons, a RecyclerView, a ShimmerFrameLayout and a nested IncludedLayoutBinding stored
 * as toolbar. inflate finds each child on the new root, builds the nested binding from the view
 * with id toolbar, then passes everything to the constructor. getRoot returns the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class ShimmerButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout aperoNativeAdSavedImages;

    @NonNull
    public final MaterialButton btnMyCreations;

    @NonNull
    public final MaterialButton btnMyDownloads;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout nativeAdFrame;

    @NonNull
    public final IncludedLayoutBinding toolbar;

    /**
     * btnMyCreations and btnMyDownloads are both MaterialButton, so only their position decides
     * which field each view lands in.
     */
    public ShimmerButtonsBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout aperoNativeAdSavedImages, @NonNull MaterialButton btnMyCreations,
            @NonNull MaterialButton btnMyDownloads, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout nativeAdFrame,
            @NonNull IncludedLayoutBinding toolbar) {
        this.root = root;
        this.aperoNativeAdSavedImages = aperoNativeAdSavedImages;
        this.btnMyCreations = btnMyCreations;
        this.btnMyDownloads = btnMyDownloads;
        this.recyclerView = recyclerView;
        this.nativeAdFrame = nativeAdFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ShimmerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.saved_images, null, false);
        // Java evaluates the arguments left to right, so IncludedLayoutBinding.bind runs after the
        // other lookups and before the constructor. A child whose class differs from its parameter
        // throws ClassCastException, and a missing id gives null.
        return new ShimmerButtonsBinding((ConstraintLayout) view, view.findViewById(R.id.aperoNativeAdSavedImages),
                view.findViewById(R.id.btnMyCreations), view.findViewById(R.id.btnMyDownloads),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.nativeAdFrame),
                IncludedLayoutBinding.bind(view.findViewById(R.id.toolbar)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
