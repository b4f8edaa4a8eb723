/*
 * Counts down before a warp scan. Each second it writes the whole seconds left into the activity's
 * countdownText, and at the end it hides that text and starts the warp in the activity's
 * warpDirection.
 */
package app.ui.click;

import android.os.Build;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelnemex.wrap.scan.activities.WarpScanActivity;

import app.rating.ActivityUtils;

public final class ScanCountdownTimer extends CountDownTimer {
    public final WarpScanActivity activity;

    public ScanCountdownTimer(WarpScanActivity activity, long millisInFuture) {
        // Ticks once every 1000 ms until millisInFuture milliseconds have passed.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void onFinish() {
        TextView textView = this.activity.binding.countdownText;
        ActivityUtils.hideView(textView);
        try {
            WarpScanActivity warpScanActivity = this.activity;
            // warpDirection is read when the timer finishes, not when it was created. An
            // InterruptedException is only printed, which leaves the countdown hidden.
            warpScanActivity.startWarp(warpScanActivity.warpDirection);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        StringBuilder sb = new StringBuilder("");
        // Integer division drops the remainder; for example, 2999 ms left shows 2.
        sb.append(millisUntilFinished / 1000);
        this.activity.binding.countdownText.setText(sb.toString());
    }
}
