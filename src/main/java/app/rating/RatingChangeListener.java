package app.rating;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.viewbinding.RatingDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Updates the text, emoji and button of the rating dialog for the chosen rating, and saves that
 * rating.
 */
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
        Ref.FloatRef $ratingValue = this.ratingValue;
        RatingDialogBinding $b = this.views;
        RatingDialog this$0 = this.owner;
        TextView $rateNow = this.rateNowText;
        Intrinsics.checkNotNullParameter($ratingValue, "$ratingValue");
        Intrinsics.checkNotNullParameter($b, "$b");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($rateNow, "$rateNow");
        // Saved before any UI change, so the rating is kept even on a path that only sets the
        // button text.
        $ratingValue.element = rating;
        // Ratings above 4 get the same texts as 4 but a different emoji, which is set on the line
        // below.
        if (rating > 4.0f) {
            View desc1 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc1, "b.desc1");
            desc1.setVisibility(View.VISIBLE);
            $b.desc1.setText(this$0.activity.getString(R.string.we_like));
            $b.desc2.setText(this$0.activity.getString(R.string.thanks));
            $b.emojiImage.setImageResource(R.drawable.ic_like_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.submit));
        } else if (rating == 0.0f) {
            View desc12 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc12, "b.desc1");
            desc12.setVisibility(View.GONE);
            $b.desc2.setText(this$0.activity.getString(R.string.no_ratting_text));
            $b.emojiImage.setImageResource(R.drawable.ic_smile_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.feedback));
        } else if (rating == 1.0f) {
            View desc13 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc13, "b.desc1");
            desc13.setVisibility(View.VISIBLE);
            $b.desc1.setText(this$0.activity.getString(R.string.oh_no));
            $b.desc2.setText(this$0.activity.getString(R.string.give_us));
            $b.emojiImage.setImageResource(R.drawable.ic_ohno_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.feedback));
        } else if (rating == 2.0f) {
            View desc14 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc14, "b.desc1");
            desc14.setVisibility(View.VISIBLE);
            $b.desc1.setText(this$0.activity.getString(R.string.oh_no));
            $b.desc2.setText(this$0.activity.getString(R.string.give_us));
            $b.emojiImage.setImageResource(R.drawable.ic_sad_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.feedback));
        } else if (rating == 3.0f) {
            View desc15 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc15, "b.desc1");
            desc15.setVisibility(View.VISIBLE);
            $b.desc1.setText(this$0.activity.getString(R.string.oh_no));
            $b.desc2.setText(this$0.activity.getString(R.string.give_us));
            $b.emojiImage.setImageResource(R.drawable.ic_star3_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.feedback));
        } else if (rating == 4.0f) {
            View desc16 = $b.desc1;
            Intrinsics.checkNotNullExpressionValue(desc16, "b.desc1");
            desc16.setVisibility(View.VISIBLE);
            $b.desc1.setText(this$0.activity.getString(R.string.we_like));
            $b.desc2.setText(this$0.activity.getString(R.string.thanks));
            $b.emojiImage.setImageResource(R.drawable.ic_smile_emoji);
            $rateNow.setText(this$0.activity.getString(R.string.submit));
        } else {
            $rateNow.setText(this$0.activity.getString(R.string.feedback));
            $b.rateNowContainer.getBackground()
                    .setTint(this$0.activity.getResources().getColor(R.color.blue));
        }
    }
}
