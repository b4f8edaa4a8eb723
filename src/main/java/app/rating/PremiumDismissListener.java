/*
 * When the premium dialog closes, saves the countdown's remaining milliseconds under timerMillis
 * in the timerPrefs file and stops the timer. The holder is the one DialogCountdownTimer updates
 * on each tick, so the saved value is the last tick's time, up to one second old. TimerPrefs opens
 * the same file.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PremiumDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;
    public final Ref.LongRef timeLeftHolder;
    public final DialogCountdownTimer countDownTimer;

    public PremiumDismissListener(BaseActivity context, Ref.LongRef timeLeftHolder, DialogCountdownTimer countDownTimer) {
        this.context = context;
        this.timeLeftHolder = timeLeftHolder;
        this.countDownTimer = countDownTimer;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Context context = this.context;
        Ref.LongRef timeLeftInMillis = this.timeLeftHolder;
        CountDownTimer countDownTimer = this.countDownTimer;
        Intrinsics.checkNotNullParameter(context, "$this_showPremiumDialog");
        Intrinsics.checkNotNullParameter(timeLeftInMillis, "$timeLeftInMillis");
        Intrinsics.checkNotNullParameter(countDownTimer, "$countDownTimer");
        SharedPreferences sharedPreferences = context.getSharedPreferences("timerPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"ti\u2026s\", Context.MODE_PRIVATE)");
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putLong("timerMillis", timeLeftInMillis.element).apply();
        // Cancelling stops further ticks from updating the holder and the text view after the
        // dialog has gone.
        countDownTimer.cancel();
    }
}
