/*
 * Shows a grid of GridItem entries in a RecyclerView and, when the device is online, the remote
 * home_native setting equals 1 and no purchase is recorded, mixes native ad slots into the list.
 * setItems builds gridDataList with marker items, getItemViewType turns a marker into view type 0,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a grid cell
 * or fills an ad slot. Ads are cached per category in AppState: a cached one is shown through
 * bindAd, otherwise loadNativeAd requests one and NativeAdListener stores and shows it.
 * loadNativeAd checks the three conditions again, so a slot collapses if they change between
 * setItems and binding.
 */
package ui.adgrid

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rating.ActivityUtils
import app.rating.AppState
import app.rating.RemoteConfigFetcher
import app.themes.GridItem
import app.viewbinding.ShapeableImageTextBinding
import app.viewbinding.ShimmerFrameBinding
import ads.bridge.AdLoadContext
import ads.model.NativeAd2
import com.pelnemex.wrap.scan.AppClass
import com.pelnemex.wrap.scan.newUI.NewActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import java.util.ArrayList

class AdGridAdapter(
    var context: Context,
    var itemClickListener: (GridItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than this one is treated as an ad slot by onCreateViewHolder and
     * onBindViewHolder.
     */
    val gridViewType = 1  // ViewType for grid items (non-ad)
    /**
     * Holds grid items and ad markers together, so positions here are adapter positions, not
     * indexes into the list passed to setItems.
     */
    var gridDataList = ArrayList<GridItem>() // Store grid data

    // Update the data when it's loaded or changed; with ads enabled an ad slot goes before every third item
    fun setItems(newItems: ArrayList<GridItem>) {
        // Cleared first, so each call replaces the whole content rather than appending to it.
        gridDataList.clear()
        if (ActivityUtils.isOnline(context) && RemoteConfigFetcher.defaultSettings.home_native.value == 1 && !ActivityUtils.isPurchased(context) ) {
            // An ad goes before indexes 3, 6, 9 and so on: 7 items become items 0-2, ad, items
            // 3-5, ad, item 6, which is 9 entries. No ad is placed first or after the last item.
            newItems.forEachIndexed { index, item ->
                if (index > 0 && index % 3 == 0) {
                    // The "%ad%" title with resourceImage 0 is the marker getItemViewType checks; both
                    // parts must stay in step with it.
                    gridDataList.add(GridItem("%ad%", "",0,0))
                }
                gridDataList.add(item)
            }
        }else{
            // Without ads the items are copied in unchanged, so adapter positions match the
            // caller's indexes.
            gridDataList.addAll(newItems)
        }
        // Full refresh: every visible row is rebound, which also runs the ad lookup again for each
        // ad slot.
        notifyDataSetChanged() // Notify adapter of the changes
    }

    // Main ViewType determination
    override fun getItemViewType(position: Int): Int {
        // View type 0 means an ad slot; an ad marker needs both the title and a zero image to count.
        return if (gridDataList[position].title == "%ad%" && gridDataList[position].resourceImage == 0)  0 else gridViewType
    }


    // Binds a grid item, or the cached native ad of the current category (loading one if none is cached)
    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GridViewHolder) {
            val model = gridDataList[position]
            holder.binding.shapeImage.setImageResource(model.resourceImage)
            // The titleText view shows the item's views field, not its title.
            holder.binding.titleText.text = model.views
            holder.itemView.setOnClickListener {
                // The item is read again from gridDataList at the position captured when the row
                // was bound. Ad markers never reach this branch, so the listener only receives
                // real grid items.
                itemClickListener.invoke(gridDataList[position])
            }
        } else {
            // Any holder that is not a GridViewHolder is taken to be an AdViewHolder, which holds
            // while onCreateViewHolder creates only these two types.
            val adHolder = holder as AdViewHolder

            // The ad depends on the globally selected category, not on the item at this position.
            // A category outside the seven listed leaves the slot as inflated, with nothing loaded
            // or shown.
            when (AppState.selectedCategory) {
                "Trendy"->
                {
                    // A cached ad is reused for every ad slot of its category. While the cache is
                    // empty, each ad slot that is bound starts its own request, until a listener
                    // stores a result.
                    AppState.trendyAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Trendy")
                    }
                }
                "Scary"->
                {
                    AppState.scaryAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Scary")
                    }
                }
                "Christmas"->
                {
                    AppState.christmasAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Christmas")
                    }
                }
                "Halloween"->
                {
                    AppState.halloweenAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Halloween")
                    }
                }
                "Challenge"->
                {
                    AppState.challengeAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Challenge")
                    }
                }
                "Funny"->
                {
                    AppState.funnyAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Funny")
                    }
                }
                "Couple"->
                {
                    AppState.coupleAd?.let {
                        Log.e("nativeTAG", "bindAd: null")
                        bindAd(this, it, adHolder.binding)
                    } ?: run {
                        Log.e("nativeTAG", "bindAd: null")
                        loadNativeAd(adHolder.binding, this, "Couple")
                    }
                }

            }

        }
    }


    // Inflates a grid item or an ad slot, depending on the view type
    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // Anything other than gridViewType, in practice the 0 from getItemViewType, gets the
            // ad layout.
            if (viewType == gridViewType) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_layout, parent, false)
                // The binding is built by hand from findViewById lookups, and the cast needs each
                // layout's root to be a ConstraintLayout.
                return GridViewHolder(
                    ShapeableImageTextBinding(
                        view as ConstraintLayout, view.findViewById(R.id.txt_category), view.findViewById(R.id.txt_views)
                    )
                )
            }else{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recycleradlayout, parent, false)
                return AdViewHolder(
                    ShimmerFrameBinding(
                        view as ConstraintLayout, view.findViewById(R.id.native_ad_view), view.findViewById(R.id.shimmer_container)
                    )
                )
            }
    }

    // Get item count
    override fun getItemCount(): Int = gridDataList.size

    // ViewHolder classes for both grid and ad items
    inner class GridViewHolder(var binding: ShapeableImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val categoryImage: ImageView = itemView.findViewById(R.id.txt_category)
        }
    }

    inner class AdViewHolder(var binding: ShimmerFrameBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Static so that NativeAdListener can call it again after a failure with the same binding,
         * adapter and key.
         */
        @JvmStatic
        fun loadNativeAd(binding: ShimmerFrameBinding, nativeAdAdapter: AdGridAdapter, adKey: String) {
            // Checks the same conditions as setItems. If any of them fails now, the ad container
            // is hidden so the slot does not stay empty.
            if  (!ActivityUtils.isOnline(nativeAdAdapter.context) || RemoteConfigFetcher.defaultSettings.home_native.value != 1 || ActivityUtils.isPurchased(nativeAdAdapter.context)){
                binding.frameContainer.visibility = View.GONE
                return
            }
            // AdMob unit when AdMob is in use, otherwise the other network's unit
            var keyID: String = "YOUR_NATIVE_AD_UNIT_ID"
            // The AdMob unit is picked only when the application instance exists and reports that
            // AdMob is in use.
            if (AppClass.instance != null && AppClass.isUsingAdmob(nativeAdAdapter.context)) {
                keyID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID"
            }
            // The cast needs the adapter to have been created with a NewActivity context. The
            // listener gets the key so the loaded ad goes into that category's cache.
            AdLoadContext.getInstance().loadAd(
                nativeAdAdapter.context as NewActivity,
                keyID,
                R.layout.custom_nativead_large_grid,
                binding.frameContainer,
                binding.shimmerLayout,
                NativeAdListener(binding, nativeAdAdapter, adKey)
            )
        }

        @JvmStatic
        fun bindAd(adapter: AdGridAdapter, nativeAd: NativeAd2, binding: ShimmerFrameBinding) {
            // Shows an ad that is already loaded without a new request; the adapter context must
            // again be a NewActivity.
            AdLoadContext.getInstance().showAd(
                adapter.context as NewActivity,
                nativeAd,
                binding.frameContainer,
                binding.shimmerLayout,
            )
        }

    }
}
