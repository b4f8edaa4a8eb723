/*
 * Holds direct references to the views of the included_ad layout, so the home screen can reach
 * them without repeated lookups. The static bind method takes the already inflated root, finds
 * every child by id and passes them to the constructor, which only stores them. getRoot hands back
 * that same root, as the ViewBinding contract requires.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for the content the older home layout includes (included_ad): theme rows in a scroll
 * view, the camera and gallery cards, the top buttons, a bottom bar and the banner container.
 */
public final class IncludedAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerViewMain;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CardView cameraCardView;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final CardView galleryCardView;

    @NonNull
    public final Button openWarpCamera;

    @NonNull
    public final ImageView purchase;

    @NonNull
    public final ImageView rateUs;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView settings;

    /**
     * Only stores the given views and does no lookup or check, so any caller other than bind must
     * pass views from the same inflated layout.
     */
    public IncludedAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerViewMain,
            @NonNull ConstraintLayout bottomLayout, @NonNull CardView cameraCardView,
            @NonNull RecyclerView categoryRecycler, @NonNull CardView galleryCardView,
            @NonNull Button openWarpCamera, @NonNull ImageView purchase, @NonNull ImageView rateUs,
            @NonNull NestedScrollView scrollView, @NonNull ImageView settings) {
        this.rootView = rootView;
        this.bannerViewMain = bannerViewMain;
        this.bottomLayout = bottomLayout;
        this.cameraCardView = cameraCardView;
        this.categoryRecycler = categoryRecycler;
        this.galleryCardView = galleryCardView;
        this.openWarpCamera = openWarpCamera;
        this.purchase = purchase;
        this.rateUs = rateUs;
        this.scrollView = scrollView;
        this.settings = settings;
    }

    /**
     * Binds the children of an inflated included_ad by id.
     */
    @NonNull
    public static IncludedAdBinding bind(@NonNull View root) {
        // The root must itself be the ConstraintLayout of included_ad, or the cast throws
        // ClassCastException. The eleven arguments follow the constructor's order, and
        // findViewById infers each type, so two swapped views of the same type (the ImageViews,
        // the CardViews or the two ConstraintLayouts) would land in the wrong fields without any
        // error.
        return new IncludedAdBinding((ConstraintLayout) root, root.findViewById(R.id.bannerViewMain),
                root.findViewById(R.id.bottomLayout), root.findViewById(R.id.cameraCardView),
                root.findViewById(R.id.categoryRecycler), root.findViewById(R.id.galleryCardView),
                root.findViewById(R.id.openWarpCamera), root.findViewById(R.id.purchase),
                root.findViewById(R.id.rateUs), root.findViewById(R.id.scrollView),
                root.findViewById(R.id.settings));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the same ConstraintLayout that bind was given.
        return rootView;
    }
}
