/*
 * Pairs a ConstraintLayout root with a RecyclerView, both fixed by the constructor. A caller
 * configures the list through recyclerView and attaches the view that getRoot returns.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
