/*
 * Updates the rating dialog as the user moves the star bar: stores the new value in the shared
 * ratingValue holder, then sets the texts, emoji and button label for that value. Values of 4 or
 * more show the thanks texts with a Submit label. A value of 0 hides the first line and asks for a
 * rating, and 1 to 3 show the "oh no" texts with a Feedback label, each with its own emoji. Any
 * other value only changes the label and tints the button blue.
 */
package app.rating;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.viewbinding.RatingDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Ref.FloatRef ratingValue;
    public final RatingDialogBinding views;
    public final RatingDialog owner;
    public final TextView rateNowText;


    public RatingChangeListener(Ref.FloatRef ratingValue, RatingDialogBinding views, RatingDialog owner,
                                TextView rateNowText) {
        this.ratingValue = ratingValue;
        this.views = views;
        this.owner = owner;
        this.rateNowText = rateNowText;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Ref.FloatRef ratingValue = this.ratingValue;
        RatingDialogBinding binding = this.views;
        RatingDialog ratingDialog = this.owner;
        TextView rateNow = this.rateNowText;
        Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");
        Intrinsics.checkNotNullParameter(binding, "$b");
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        Intrinsics.checkNotNullParameter(rateNow, "$rateNow");
        // Stored before any branch, so the holder has the latest value even when the final branch
        // leaves the texts unchanged.
        ratingValue.element = rating;
        // Anything above 4, such as 4.5 or 5, takes the like emoji; the exact checks below match
        // only whole steps, so 1.5 falls through to the last branch.
        if (rating > 4.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            // Each branch except the one for 0 shows desc1 again, undoing the GONE set when the
            // rating was cleared.
            desc1.setVisibility(View.VISIBLE);
            binding.desc1.setText(ratingDialog.activity.getString(R.string.we_like));
            binding.desc2.setText(ratingDialog.activity.getString(R.string.thanks));
            binding.emojiImage.setImageResource(R.drawable.ic_like_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.submit));
        } else if (rating == 0.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            // Zero leaves only the prompt line visible, with the smile emoji and a Feedback label.
            desc1.setVisibility(View.GONE);
            binding.desc2.setText(ratingDialog.activity.getString(R.string.no_ratting_text));
            binding.emojiImage.setImageResource(R.drawable.ic_smile_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.feedback));
        } else if (rating == 1.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            desc1.setVisibility(View.VISIBLE);
            binding.desc1.setText(ratingDialog.activity.getString(R.string.oh_no));
            binding.desc2.setText(ratingDialog.activity.getString(R.string.give_us));
            binding.emojiImage.setImageResource(R.drawable.ic_ohno_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.feedback));
        } else if (rating == 2.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            desc1.setVisibility(View.VISIBLE);
            binding.desc1.setText(ratingDialog.activity.getString(R.string.oh_no));
            binding.desc2.setText(ratingDialog.activity.getString(R.string.give_us));
            binding.emojiImage.setImageResource(R.drawable.ic_sad_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.feedback));
        } else if (rating == 3.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            desc1.setVisibility(View.VISIBLE);
            binding.desc1.setText(ratingDialog.activity.getString(R.string.oh_no));
            binding.desc2.setText(ratingDialog.activity.getString(R.string.give_us));
            binding.emojiImage.setImageResource(R.drawable.ic_star3_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.feedback));
        } else if (rating == 4.0f) {
            View desc1 = binding.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            desc1.setVisibility(View.VISIBLE);
            binding.desc1.setText(ratingDialog.activity.getString(R.string.we_like));
            binding.desc2.setText(ratingDialog.activity.getString(R.string.thanks));
            binding.emojiImage.setImageResource(R.drawable.ic_smile_emoji);
            rateNow.setText(ratingDialog.activity.getString(R.string.submit));
        } else {
            rateNow.setText(ratingDialog.activity.getString(R.string.feedback));
            binding.rateNowContainer.getBackground()
                    .setTint(ratingDialog.activity.getResources().getColor(R.color.blue));
        }
    }
}
