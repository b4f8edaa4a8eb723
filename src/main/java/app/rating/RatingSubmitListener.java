/*
 * Handles the rating dialog's submit tap. It reads the rating shared through the FloatRef, sends
 * ratings from 0 to 4 to an e-mail draft and ratings above 4 to the Google Play store page, and
 * disables the app-open ad before either launch. After a launch that doesn't throw, it writes true
 * under "IsFirstTime" in the default preferences. Both launch branches then dismiss the dialog,
 * while a negative rating only shows a toast and leaves the dialog open.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingSubmitListener implements View.OnClickListener {
    /**
     * Dismissed after either launch branch and never on a negative rating.
     */
    public final BottomSheetDialog ratingDialog;

    /**
     * Read once per click, so each tap uses the rating held at that moment.
     */
    public final Ref.FloatRef ratingValue;

    public final RatingDialog owner;

    public final String emailAddress;

    public RatingSubmitListener(Ref.FloatRef ratingValue, RatingDialog owner, String emailAddress, BottomSheetDialog ratingDialog) {
        this.ratingValue = ratingValue;
        this.owner = owner;
        this.emailAddress = emailAddress;
        this.ratingDialog = ratingDialog;
    }

    /**
     * Example: 3.5 or 4.0 opens mail, 4.5 opens the store page, and -1 only shows the toast; a
     * rating of exactly 0 also counts as low.
     */
    @Override
    public final void onClick(View it) {
        Ref.FloatRef ratingValue = this.ratingValue;
        RatingDialog owner = this.owner;
        String emailAddress = this.emailAddress;
        AppCompatDialog ratingDialog = this.ratingDialog;
        Intrinsics.checkNotNullParameter(ratingValue, "$ratingValue");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(emailAddress, "$emailAddress");
        Intrinsics.checkNotNullParameter(ratingDialog, "$ratingDialog");
        boolean isLowRating = false;
        float rating = ratingValue.element;
        if (0.0f <= rating && rating <= 4.0f) {
            isLowRating = true;
        }
        // Up to four stars opens an e-mail draft, more than four opens the store page.
        if (isLowRating) {
            // Called before either launch so no app-open ad shows on the return from the external
            // app.
            ActivityUtils.disableAppOpenAd();
            // The preference is written only after startActivity returns; with no app to handle
            // the intent, the flag stays unset, the trace is printed and the dialog still closes.
            try {
                Intent emailIntent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + emailAddress));
                owner.activity.startActivity(emailIntent);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(owner.activity);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(\n        appContext)");
                defaultSharedPreferences.edit().putBoolean("IsFirstTime", true).apply();
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
            ratingDialog.dismiss();
        } else if (rating < 0.0f) {
            // The dialog stays open so the user can pick stars and tap again.
            ActivityUtils.showToast(owner.activity, "Please select Stars first");
        } else if (rating > 4.0f) {
            ActivityUtils.disableAppOpenAd();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter"));
                owner.activity.startActivity(intent);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(owner.activity);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(\n        appContext)");
                defaultSharedPreferences.edit().putBoolean("IsFirstTime", true).apply();
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingDialog.dismiss();
        }
    }
}
