/*
 * Opens the rating dialog from the Setting screen's rate-us row and checks how it reacts: the
 * texts, emoji and button label for each star count, where submit leads for low and high ratings,
 * and that cancel only closes it. openFrom clicks the row and returns the latest dialog once it is
 * showing.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelnemex.wrap.scan.activities.Setting;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Fails at once if the latest dialog is not showing, so callers can use the returned dialog
     * directly.
     */
    private static Dialog openFrom(Setting setting) {
        setting.findViewById(R.id.rateUsLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Each test builds its own Setting activity through the full create-start-resume lifecycle.
     */
    private static Setting setting() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    @Test
    public void eachRatingShowsItsTextEmojiAndButton() {
        Setting setting = setting();
        Dialog dialog = openFrom(setting);
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        TextView desc1 = dialog.findViewById(R.id.desc1);
        TextView desc2 = dialog.findViewById(R.id.desc2);
        TextView rate = dialog.findViewById(R.id.rate);
        ImageView emoji = dialog.findViewById(R.id.descImg);
        // rating, desc1 (null = hidden), desc2, emoji, button
        Object[][] cases = {
                {1, R.string.oh_no, R.string.give_us, R.drawable.ic_ohno_emoji, R.string.feedback},
                {2, R.string.oh_no, R.string.give_us, R.drawable.ic_sad_emoji, R.string.feedback},
                {3, R.string.oh_no, R.string.give_us, R.drawable.ic_star3_emoji, R.string.feedback},
                {4, R.string.we_like, R.string.thanks, R.drawable.ic_smile_emoji, R.string.submit},
                {5, R.string.we_like, R.string.thanks, R.drawable.ic_like_emoji, R.string.submit},
                {0, null, R.string.no_ratting_text, R.drawable.ic_smile_emoji, R.string.feedback},
        };
        // Ratings 1-3 expect the feedback label and 4-5 submit; rating 0 keeps the feedback label
        // but hides desc1.
        for (Object[] c : cases) {
            String at = "rating " + c[0];
            // The same bar is changed each round, so the dialog must update on every change and
            // not only on the first.
            bar.setRating((Integer) c[0]);
            if (c[1] == null) {
                assertEquals(at, View.GONE, desc1.getVisibility());
            } else {
                assertEquals(at, View.VISIBLE, desc1.getVisibility());
                assertEquals(at, setting.getString((Integer) c[1]), desc1.getText().toString());
            }
            assertEquals(at, setting.getString((Integer) c[2]), desc2.getText().toString());
            // Drawables are compared by constant state, because each getDrawable call returns a
            // new object for the same resource.
            assertEquals(at, setting.getDrawable((Integer) c[3]).getConstantState(), emoji.getDrawable().getConstantState());
            assertEquals(at, setting.getString((Integer) c[4]), rate.getText().toString());
        }
    }

    @Test
    public void submitActsOnTheLastRating() {
        Setting setting = setting();
        Dialog low = openFrom(setting);
        RatingBar bar = low.findViewById(R.id.ratingBar);
        // Going from 5 down to 2 checks that submit uses the last rating, not the highest, so this
        // case must open mail.
        bar.setRating(5);
        bar.setRating(2);
        low.findViewById(R.id.rate).performClick();
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals("mailto:" + setting.getString(R.string.email), mail.getDataString());
        assertFalse(low.isShowing());
        // Submitting also stores IsFirstTime as true; false is the lookup default, so a missing
        // key fails.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("IsFirstTime", false));

        Dialog high = openFrom(setting);
        bar = high.findViewById(R.id.ratingBar);
        bar.setRating(2);
        // The reverse order, ending at 5, must open the Play Store listing instead.
        bar.setRating(5);
        high.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(high.isShowing());
    }

    @Test
    public void cancelDismisses() {
        Setting setting = setting();
        Dialog dialog = openFrom(setting);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel starts nothing, so no activity is queued.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }
}
