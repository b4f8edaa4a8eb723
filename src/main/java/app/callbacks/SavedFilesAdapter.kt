package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnemex.wrap.scan.activities.SavedImages
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import files.FileModel

/**
 * Grid adapter of the saved files in My Creations. A tap on a cell opens it, a tap on its options
 * button opens the options sheet.
 */
class SavedFilesAdapter(
    private val activity: SavedImages,
    private val onItemClick: (FileModel) -> Unit,
    private val onOptionsClick: (FileModel, Int) -> Unit
) : RecyclerView.Adapter<SavedFilesAdapter.ItemHolder>() {
    private var items = ArrayList<FileModel>()

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.itemImage)
        val options: ImageView = view.findViewById(R.id.itemOptions)
    }

    // Replaces the shown list.
    fun updateList(list: ArrayList<FileModel>) {
        // The passed list is kept, not copied, so later changes to it show on the next bind.
        items = list
        // Redraws every cell, since the new list may differ anywhere.
        notifyDataSetChanged()
    }

    // Every saved file takes one grid column; view type 0 would span the whole row.
    override fun getItemViewType(position: Int): Int = 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(activity).inflate(R.layout.saved_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        Glide.with(activity).load(item.file).into(holder.image)
        // The item is captured at bind time; a rebind replaces the listener.
        holder.itemView.setOnClickListener { onItemClick(item) }
        // The position is read at click time, so it stays right after items move; it can be
        // NO_POSITION (-1) while the holder is being removed.
        holder.options.setOnClickListener { onOptionsClick(item, holder.bindingAdapterPosition) }
    }
}
