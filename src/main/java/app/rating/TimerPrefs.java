/*
 * Holds what the premium countdown needs: the activity, the timerPrefs preferences file and a
 * fixed two-hour duration. All three are set once in the constructor and never change.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPrefs {
    public final long timerDurationMillis;
    public final SharedPreferences prefs;
    public final Context context;

    public TimerPrefs(BaseActivity context) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The file name must match the one PremiumDismissListener writes to.
        SharedPreferences prefs = context.getSharedPreferences("timerPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026s\", Context.MODE_PRIVATE)");
        this.prefs = prefs;
        // Two hours is 7,200,000 ms, the length of a full countdown.
        timerDurationMillis = TimeUnit.HOURS.toMillis(2L);
    }
}
