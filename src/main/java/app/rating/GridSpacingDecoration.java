/*
 * Gives the items of a grid RecyclerView even spacing by setting each item's offsets from its
 * column. Spacing is given in dp and turned into pixels from the screen density; spanCount must
 * match the layout's span count or columns get uneven gaps.
 */
package app.rating;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount = 2;
    public int spacingDp = 4;
    public boolean includeEdge = true;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        float spacing = this.spacingDp;
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // densityDpi / 160 is the density scale: at 480 dpi and 4 dp this gives 3 × 4 = 12 px.
        int dpToPx = (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160) * spacing);
        int position = parent.getChildAdapterPosition(view);
        int col = position % this.spanCount;
        if (this.includeEdge) {
            // With 2 columns and 12 px, column 0 gets left 12 and right 6, column 1 left 6 and
            // right 12, so the outer edges and the middle gap (6 + 6) are all 12.
            outRect.left = dpToPx - ((col * dpToPx) / this.spanCount);
            outRect.right = ((col + 1) * dpToPx) / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = dpToPx;
            }
            outRect.bottom = dpToPx;
            return;
        }
        // Without edges, the same case gives column 0 left 0 and right 6, column 1 left 6 and
        // right 0, so space appears only between items; top spacing is added to every row but the
        // first.
        outRect.left = (col * dpToPx) / this.spanCount;
        outRect.right = dpToPx - (((col + 1) * dpToPx) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = dpToPx;
        }
    }
}
