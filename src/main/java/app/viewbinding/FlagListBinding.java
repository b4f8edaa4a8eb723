/*
 * Inflates the activity_language layout and keeps seven views as final fields: its root, a frame
 * container, an ImageView, a RecyclerView, a FlagImageView, a title TextView and a
 * ShimmerFrameLayout. The static inflate looks up every child by id on the freshly inflated root
 * and passes them all to the constructor in one call. getRoot then returns that root for the
 * caller to show.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.haipq.android.flagkit.FlagImageView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class FlagListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FlagImageView flagImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Parameter order must match the inflate call exactly, because the findViewById results are
     * passed positionally and each takes its type from the parameter it lands in.
     */
    public FlagListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull FlagImageView flagImage,
            @NonNull TextView titleText, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.flagImage = flagImage;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
    }

    /** The language screen (activity_language). */
    @NonNull
    public static FlagListBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_language, null, false);
        // Each findViewById result is cast to the matching constructor parameter's type, so a
        // child whose real class differs throws ClassCastException here. An id not present in the
        // layout yields null, which is stored despite @NonNull.
        return new FlagListBinding((ConstraintLayout) view, view.findViewById(R.id.frameContainer),
                view.findViewById(R.id.imageView), view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.flagImage), view.findViewById(R.id.titleText),
                view.findViewById(R.id.shimmerLayout));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
