/*
 * RecyclerView adapter for a row of category chips that shares its selection through static
 * AppState fields. Each bind styles the row as selected or unselected by comparing its position
 * with AppState.selectedCategoryPosition. The bind also attaches a CategorySelectListener holding
 * that position. When the listener changes the selection, it asks this adapter to rebind both the
 * old and the new row, and it reports the chosen title through itemClickListener. The categories
 * list starts empty, so nothing shows until items are added to it.
 */
package ui.adgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.AppState;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.themes.GridItem;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * May be null; CategorySelectListener then changes the selection without reporting it.
     */
    public Function1<? super String, Unit> itemClickListener;

    public final ArrayList<GridItem> categories;

    public CategoryAdapter(Context context, Function1<? super String, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.categories = new ArrayList<>();
    }

    /**
     * Holds a row's title TextView and its ConstraintLayout container. The title lookup throws if
     * R.id.txt_category is missing from the layout.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ConstraintLayout containerLayout;

        public CategoryViewHolder(View view) {
            super(view);
            View titleFound =  view.findViewById(R.id.txt_category);
            Intrinsics.checkNotNullExpressionValue(titleFound, "itemView.findViewById(R.id.txt_category)");
            titleView = (TextView) titleFound;
            containerLayout = (ConstraintLayout) view.findViewById(R.id.layoutMain);
        }
    }

    /**
     * Only CategoryViewHolder holders are bound; any other holder is left untouched. For example,
     * with AppState.selectedCategoryPosition set to 2, row 2 gets the gradient_catagory background
     * and white text, and every other row gets gradient_category_unselected and txtcolor.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            Object item = this.categories.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "categoryDataList[position]");
            GridItem category = (GridItem) item;
            categoryHolder.titleView.setText(category.title);
            if (AppState.selectedCategoryPosition == position) {
                View view = categoryHolder.containerLayout;
               view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.gradient_catagory));

                TextView textView = categoryHolder.titleView;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
            } else {
                View view = categoryHolder.containerLayout;
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.gradient_category_unselected));
                TextView textView = categoryHolder.titleView;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.txtcolor));
            }

            boolean adEnabled = AppState.isAdEnabled;
            String title = this.categories.get(position).title;
            // Throws if the category's title is null, before it can be stored in AppState.
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            // Only the selected row's bind writes AppState.selectedCategory, so it names the category
            // the grid shows, whose cached ad the grid's ad slots use.
            if (AppState.selectedCategoryPosition == position) {
                AppState.selectedCategory = title;
            }
            // A new listener is created on each bind, so a recycled row always reports the
            // position it was most recently bound to.
            holder.itemView.setOnClickListener(new CategorySelectListener(position,this));
        }
    }
    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object itemView = LayoutInflater.from(this.context).inflate(R.layout.category_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.…gory_item, parent, false)");
        return new CategoryViewHolder((View) itemView);
    }
}
