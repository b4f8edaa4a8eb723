/*
 * Click handler for one category row. It moves the shared selection in AppState to this row's
 * position, refreshes the old and the new row so their binds restyle them, and reports the row's
 * title through the adapter's callback.
 */
package ui.adgrid;

import android.view.View;
import app.rating.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategorySelectListener(int position,CategoryAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // AppState.selectedCategoryPosition holds the selected position. Tapping the row that is already
        // selected does nothing.
        int previousSelected = AppState.selectedCategoryPosition;
        if (previousSelected != position) {
            AppState.selectedCategoryPosition = position;
            // Both rows must be rebound because the selected look is applied only in
            // onBindViewHolder. For example, going from 1 to 3 rebinds rows 1 and 3, which turns
            // row 1 unselected and row 3 selected.
            adapter.notifyItemChanged(previousSelected);
            adapter.notifyItemChanged(AppState.selectedCategoryPosition);
            Function1<? super String, Unit> callback = adapter.itemClickListener;
            if (callback != null) {
                // Reads the title from categories at click time, so the list must still hold this
                // position.
                callback.invoke(adapter.categories.get(position).title);
            }
        }
    }
}
