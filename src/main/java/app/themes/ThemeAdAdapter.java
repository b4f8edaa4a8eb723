/*
 * Each row takes a category name from the title of the GridItem at its position, asks
 * ActivityUtils.filterByCategory for that category's items and shows them through a new horizontal
 * LinearLayoutManager and InnerItemAdapter. Item taps inside every row go to the same
 * AdapterCallbacks, and the row's textOne view gets an AdClickListener built from this adapter and
 * the position.
 */
package app.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.rating.ActivityUtils;

import app.viewbinding.CardRecyclerBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.adgrid.AdClickListener;

/**
 * Adapter for the home screen's theme rows, each holding a horizontal list of items.
 */
public final class ThemeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Bundle savedState;
    public Activity activity;
    public AdapterCallbacks callbacks;
    public ArrayList<GridItem> themeAds;
    /**
     * Overwritten on every bind, so it holds the list of whichever row was bound last; each
     * InnerItemAdapter keeps its own reference to its row's list.
     */
    public ArrayList<GridItem> filteredAds;


    public ThemeAdAdapter(Activity context, AdapterCallbacks adapterCallbacks, ArrayList<GridItem> themeAdList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adapterCallbacks, "adapterCallbacks");
        Intrinsics.checkNotNullParameter(themeAdList, "themeAdList");
        this.activity = context;
        this.callbacks = adapterCallbacks;
        this.themeAds = themeAdList;
        this.filteredAds = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ThemeViewHolder themeViewHolder = (ThemeViewHolder)holder;
        // items of this row's category
        this.filteredAds = ActivityUtils.filterByCategory((this.themeAds.get(position).title));
        /*horizontal scrolling*/
        themeViewHolder.binding.recyclerView.setLayoutManager
                (new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter and layout manager are made on every bind, because a recycled holder
        // may last have shown another category; nothing from the previous row is reused.
        themeViewHolder.binding.recyclerView.setAdapter(new InnerItemAdapter(
                this.activity,
                this.callbacks,
                this.filteredAds));
        /*row title*/
        themeViewHolder.binding.textTwo.setText(this.themeAds.get(position).title);
        this.savedState = new Bundle();
        // The listener receives this adapter and the bind-time position.
        themeViewHolder.binding.textOne.setOnClickListener(new AdClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_theme_item_layout, parent, false);
        // missingId always holds the id being checked, so the exception names the first view
        // absent from the layout; for example, if R.id.seeAll is missing the message names seeAll.
        int missingId = R.id.innerRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            missingId = R.id.neonCard;
            // neonCard and text2 only have to exist; the binding does not keep them.
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = R.id.seeAll;
                TextView seeAll = ViewBindings.findChildViewById(view, missingId);
                if (seeAll != null) {
                    missingId = R.id.text2;
                    if ((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.textneon;
                        TextView textNeon = ViewBindings.findChildViewById(view, missingId);
                        if (textNeon != null) {
                            // The layout's root must be a CardView, or the cast throws.
                            CardRecyclerBinding binding =
                                    new CardRecyclerBinding((CardView)view, recyclerView,
                                            seeAll, textNeon);
                            return new ThemeViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // One row per entry in themeAds, however many items its category yields.
        return this.themeAds.size();
    }

    /* view holder for one theme row */
    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        /**
         * Holds the nested RecyclerView and the two text views that onBindViewHolder fills and
         * wires up.
         */
        public CardRecyclerBinding binding;

        public ThemeViewHolder(CardRecyclerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
