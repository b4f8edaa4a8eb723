/*
 * Backs a RecyclerView with the caller's list of FilterItem. The holder caches the thumbnail and
 * label views once per cell. Each bind fills them and sets a click listener that passes the
 * current position to FilterClickListener.
 */
package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;

/**
 * Grid of filters: each cell shows the thumbnail and label of its FilterItem, and a tap reports
 * the cell's position to the listener.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    /**
     * The caller's list is kept by reference, so changes to it must be followed by a notify call
     * on this adapter.
     */
    public final ArrayList<FilterItem> items;
    public final FilterClickListener listener;

    public FilterAdapter(ArrayList<FilterItem> items, FilterClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static final class FilterHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public FilterHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filterImage);
            name = itemView.findViewById(R.id.filterName);
        }
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself, and adding it here as
        // well would throw.
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.image.setImageResource(item.drawableRes);
        holder.name.setText(item.label);
        // The position is read when the tap happens, not captured at bind time, so it stays
        // correct after items move. During a layout change it can be RecyclerView.NO_POSITION
        // (-1), and the listener receives that value unchanged.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it reflects any change made to that list.
        return items.size();
    }
}
