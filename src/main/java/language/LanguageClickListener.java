package language;

import android.content.Context;
import android.view.View;

/**
 * Row tap in the language list: the row becomes the selected one, its position is kept for the
 * next visit, and the item is reported to the screen.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguagesAdapter adapter;
    public final LanguagesAdapter.LanguageViewHolder holder;
    public final LanguageItem item;

    public LanguageClickListener(LanguagesAdapter adapter, LanguagesAdapter.LanguageViewHolder holder, LanguageItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Read at tap time, so the saved value follows any row moves since binding.
        adapter.selectedPosition = holder.getAdapterPosition();
        // The same preferences and key the adapter restores the selected row from.
        adapter.activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putInt("SelectedPosition", adapter.selectedPosition).apply();
        // Rebinds every row so the previously selected row drops its highlight too.
        adapter.notifyDataSetChanged();
        // With no listener the selection is still saved and shown.
        if (adapter.onLanguageSelected != null) {
            adapter.onLanguageSelected.invoke(Boolean.TRUE, item);
        }
    }
}
