/*
 * Binds a list of GridItem entries to image tiles in one horizontal row: each tile loads the
 * item's drawable through Glide and reports taps to the AdapterCallbacks. The list is the caller's
 * own instance, kept by reference, so the count and the tapped item are read from its current
 * contents.
 */
package app.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.ShapeableImageBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


public final class InnerItemAdapter extends RecyclerView.Adapter {
    public Bundle savedState;
    public Activity activity;
    /**
     * Not copied, so it must not be null, and changes made to it elsewhere only show after the
     * RecyclerView is notified.
     */
    public ArrayList<GridItem> themeAds;
    public AdapterCallbacks callbacks;

    public InnerItemAdapter(Activity context, AdapterCallbacks adapterCallbacks, ArrayList themeAdList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeAdList, "themeAdList");
        Intrinsics.checkNotNullParameter(adapterCallbacks, "adapterCallbacks");
        this.activity = context;
        this.themeAds = themeAdList;
        this.callbacks = adapterCallbacks;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_inner_single_item, parent, false);
        int imageId = R.id.neonimage1;
        // The layout must contain R.id.neonimage1 as a ShapeableImageView; without it the method
        // throws a NullPointerException that names the resource.
        ShapeableImageView imageView = ViewBindings.findChildViewById(view, imageId);
        if (imageView != null) {
            // The cast requires the layout's root to be a ConstraintLayout.
            ShapeableImageBinding binding = new ShapeableImageBinding((ConstraintLayout)view, imageView);
            return new InnerItemAdapter.InnerItemViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(imageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // Loads the item image and sets the click listener.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is captured by the click listener below, so a tap reports whatever item sits at
        // that index when it happens.
        InnerItemAdapter.InnerItemViewHolder innerItemViewHolder = (InnerItemAdapter.InnerItemViewHolder)holder;
        // The check runs after the cast, so a holder of another type fails with ClassCastException
        // first.
        Intrinsics.checkNotNullParameter(innerItemViewHolder, "holder");
        // Loads the drawable id through Glide; the request follows the activity's lifecycle.
        Glide.with(this.activity).load(this.themeAds.get(position).resourceImage)
                .into(innerItemViewHolder.binding.shapeImage);
        this.savedState = new Bundle();
        // A tap hands the bound item to callbacks.onThemeSelected.
        innerItemViewHolder.itemView.setOnClickListener(v -> this.callbacks.onThemeSelected(this.themeAds.get(position)));
    }

    @Override
    public final int getItemCount() {
        return this.themeAds.size();
    }

    //holds data for the inner items in the Theme section
    public final class InnerItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        /**
         * Its shapeImage is the target of the Glide load in onBindViewHolder.
         */
        public ShapeableImageBinding binding;

        public InnerItemViewHolder(ShapeableImageBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
