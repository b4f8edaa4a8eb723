/*
 * Fills the "See All" grid with one image per GridItem, set straight from its drawable resource. A
 * tap on the image builds a ThemeClickAction that hands the item and its title to
 * AdapterCallbacks.onThemeItemSelected. The item list is kept by reference and read on every
 * count, bind and tap, and several methods write debug log lines.
 */
package app.themes;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.ShapeableImageOnlyBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/*Adapter for the "See All" grid of theme images*/
public final class SeeAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public AdapterCallbacks callbacks;
    public ArrayList<GridItem> themeAds;
    public ArrayList<GridItem> filteredAds;

    public SeeAllAdapter(Activity context, AdapterCallbacks adapterCallbacks, ArrayList<GridItem> themeAds) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adapterCallbacks, "adapterCallbacks");
        this.activity = context;
        this.callbacks = adapterCallbacks;
        // themeAds must be non-null, since getItemCount and onBindViewHolder dereference it
        // without a check.
        this.themeAds = themeAds;
        this.filteredAds = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        Log.d("themeAdListsize", "getItemCount: " + this.themeAds.size());
        return this.themeAds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SeeAllViewHolder seeAllHolder = (SeeAllViewHolder)holder;
        GridItem item = this.themeAds.get(position);
        // Decodes the drawable on the calling thread, where InnerItemAdapter goes through Glide
        // instead.
        seeAllHolder.binding.shapeImage.setImageResource(item.resourceImage);
        Log.d("Adapterdata", "bindData: " + this.filteredAds);
        // The listener sits on the image view rather than the row's itemView and keeps the
        // bind-time position; the item itself is looked up only when tapped.
        seeAllHolder.binding.shapeImage.setOnClickListener(v -> new ThemeClickAction(this, position).invoke());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Log.d("onCreateViewHolder", "onCreate: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_items, parent, false);
        int imageId = R.id.imgSeeAll;
        // The layout must contain R.id.imgSeeAll, otherwise a NullPointerException naming that
        // resource is thrown; its root must be a ConstraintLayout for the cast below.
        ShapeableImageView imageView = ViewBindings.findChildViewById(view, imageId);
        if (imageView != null) {
            ShapeableImageOnlyBinding binding = new ShapeableImageOnlyBinding((ConstraintLayout)view, imageView);
            return new SeeAllViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(imageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class SeeAllViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ShapeableImageOnlyBinding binding;

        public SeeAllViewHolder(ShapeableImageOnlyBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
