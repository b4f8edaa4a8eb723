/*
 * Shows the main screen's bottomLayout while its scroll view is within 100 pixels of the bottom,
 * and hides it otherwise. It runs on each scroll change reported by the ViewTreeObserver it is
 * registered with, reading activity.binding afresh at every step. If binding was never set, the
 * first read throws the Kotlin uninitialized-property exception and no visibility changes.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelnemex.wrap.scan.activities.MainActivity;

import app.viewbinding.CoordinatorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CoordinatorBinding coordinatorBinding = activity.binding;
        if (coordinatorBinding != null) {
            int scrollY = coordinatorBinding.mainContent.scrollView.getScrollY();
            CoordinatorBinding coordinatorBinding2 = activity.binding;
            if (coordinatorBinding2 != null) {
                // Takes the height of the scroll view's first child, which is the full scrollable
                // content, so the scroll view must have a child when this runs.
                int height = coordinatorBinding2.mainContent.scrollView.getChildAt(0).getHeight();
                CoordinatorBinding coordinatorBinding3 = activity.binding;
                if (coordinatorBinding3 != null) {
                    // Distance left to scroll is content height minus visible height minus
                    // scrollY. For example 2000 - 800 - 1150 = 50 shows the layout, while scrollY
                    // 1000 leaves 200 and hides it. Content shorter than the view gives a negative
                    // value, so the layout always shows.
                    if (height - coordinatorBinding3.mainContent.scrollView.getHeight() - scrollY <= 100) {
                        CoordinatorBinding coordinatorBinding4 = activity.binding;
                        if (coordinatorBinding4 != null) {
                            coordinatorBinding4.mainContent.bottomLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        CoordinatorBinding coordinatorBinding5 = activity.binding;
                        if (coordinatorBinding5 != null) {
                            coordinatorBinding5.mainContent.bottomLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
