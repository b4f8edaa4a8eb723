/*
 * Counts down once per second, writing the remaining milliseconds into a shared holder and showing
 * them as HH:MM:SS in a text view; at the end it shows all zeros. The shared holder lets
 * PremiumDismissListener save the time left.
 */
package app.rating;

import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogCountdownTimer extends CountDownTimer {
    public final Ref.LongRef timeLeftHolder;
    public final AppCompatTextView timerText;

    public DialogCountdownTimer(long millisInFuture, Ref.LongRef timeLeftHolder,
                                AppCompatTextView timerText) {
        super(millisInFuture, 1000L);
        this.timeLeftHolder = timeLeftHolder;
        this.timerText = timerText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeLeftHolder.element = millisUntilFinished;
        // Example: 5,025,000 ms gives 1 hour, 23 minutes (1,425,000 / 60,000) and 45 seconds,
        // shown as 01:23:45; hours are not wrapped at 24.
        long hours = millisUntilFinished / 3600000;
        long minutes = (millisUntilFinished % 3600000) / 60000;
        long seconds = (millisUntilFinished % 60000) / 1000;
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{
                hours, minutes, seconds}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        timerText.setText(format);
    }

    @Override
    public void onFinish() {
        timerText.setText("00:00:00");
    }
}
