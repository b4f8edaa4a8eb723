/*
 * RecyclerView adapter that shows LanguageItem rows, each with a radio button, a name and a flag,
 * and highlights one selected row. Its rows live in an AsyncListDiffer: new lists are submitted
 * through differ, and both the item count and each bound row come from differ's current list. The
 * selected index starts from the SelectedPosition value in the MyPreferences shared preferences.
 * Binding compares each row against that index and attaches a LanguageClickListener built from the
 * adapter, holder and item.
 */
package language;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.RadioFlagBinding;

import com.haipq.android.flagkit.FlagImageView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives a Boolean and the chosen item. The constructor leaves it unset, so it is null until
     * assigned.
     */
    public Function2<? super Boolean, ? super LanguageItem, Unit> onLanguageSelected;
    public Activity activity;
    /**
     * Index of the highlighted row in differ's current list. Rows are compared with it only when
     * bound, so a change shows only after the affected rows are rebound.
     */
    public int selectedPosition;
    public DiffCallback diffCallback;
    public final AsyncListDiffer<LanguageItem> differ;

    public LanguagesAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Defaults to 0, the first row, when nothing is stored. A stored index past the end of the
        // list highlights no row.
        this.selectedPosition = this.activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getInt("SelectedPosition", 0);
        this.diffCallback = new DiffCallback();
        // The differ compares lists off the main thread using diffCallback and posts the resulting
        // change notifications to this adapter.
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // RecyclerView asks only for positions below getItemCount, which reads the same current
        // list, so the index is in range.
        Object item = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        LanguageItem languageItem = (LanguageItem) item;
        // getAdapterPosition can differ from position while updates are pending, or be NO_POSITION
        // (-1), which matches no stored index of 0 or more.
        if (selectedPosition == viewHolder.getAdapterPosition()) {
            viewHolder.binding.radioButton.setChecked(true);
            viewHolder.binding.contentLayout.setBackgroundResource(R.drawable.locale_bg_selected);
        } else {
            viewHolder.binding.radioButton.setChecked(false);
            viewHolder.binding.contentLayout.setBackgroundResource(R.drawable.locale_bg);
        }
        // A new listener is attached on every bind, so a recycled holder's click always refers to
        // the item it currently shows.
        viewHolder.binding.contentLayout.setOnClickListener(new LanguageClickListener(this, viewHolder, languageItem));
        viewHolder.binding.titleText.setText(languageItem.languageName);
        // The flag is chosen by country code (e.g. GB for English), not by the language code.
        viewHolder.binding.flagImage.setCountryCode(languageItem.flagCode);
    }

    /**
     * viewType is ignored; every row is built as a LanguageViewHolder from the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_language_layout, parent, false);
        // missingId always holds the id being checked, so the exception names the first required view that
        // is missing. flagCV is only checked for presence and is not kept in the binding.
        int missingId = R.id.flagCV;
        if ((CardView) ViewBindings.findChildViewById(view, R.id.flagCV) != null) {
            missingId = R.id.langFlag;
            FlagImageView flagImageView;
            if ((flagImageView = (FlagImageView) ViewBindings.findChildViewById(view, R.id.langFlag)) != null) {
                missingId = R.id.langName;
                TextView textView;
                if ((textView = (TextView) ViewBindings.findChildViewById(view, R.id.langName)) != null) {
                    missingId = R.id.rd_btn_lang;
                    RadioButton radioButton;
                    if ((radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rd_btn_lang)) != null) {
                        // The root is passed twice, as the binding's root and as its content
                        // layout, the view whose background and click handler onBindViewHolder
                        // sets.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        RadioFlagBinding binding = new RadioFlagBinding(constraintLayout, constraintLayout, flagImageView, textView, radioButton);
                        return new LanguageViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        // getResourceName gives a name of the form package:id/name, e.g. ending in id/langName
        // when that view is absent.
        throw new NullPointerException(message.concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Both checks use full equality. A row whose name, code or flag changes is therefore treated
     * as a removal plus an insertion, not an in-place update.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<LanguageItem> {
        @Override
        public boolean areItemsTheSame(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view-type constant here, fixed at 0.
         */
        public static final int TYPE;

        static {
            TYPE = 0;
        }

        public RadioFlagBinding binding;

        public LanguageViewHolder(RadioFlagBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
