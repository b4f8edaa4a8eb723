/*
 * Keeps the CardView root of a list card together with its RecyclerView and two TextViews, all
 * fixed by the constructor. getRoot returns the CardView itself, so callers attach the whole card.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * textOne and textTwo share a type, so their argument order alone decides which field gets
     * which view.
     */
    public CardRecyclerBinding(@NonNull CardView rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
