/*
 * Handles four option buttons on the warp-scan screen by action: opening the timer panel, toggling
 * photo and video mode, choosing a three-second countdown, and opening the brightness panel. Each
 * panel opener hides optionsLayout and shows its own layout. Each choice writes to the activity's
 * scan state, which the scan start reads.
 */
package app.ui.click;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import app.rating.ActivityUtils;

public final class TimerOptionClickListener implements View.OnClickListener {
    public final int action;
    public final WarpScanActivity activity;

    public TimerOptionClickListener(WarpScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WarpScanActivity warpScanActivity = this.activity;
                FirebaseAnalytics.getInstance(warpScanActivity).logEvent("time_warp_timer_click", null);
                ActivityUtils.showView(warpScanActivity.binding.timerLayout);
                ActivityUtils.hideView(warpScanActivity.binding.optionsLayout);
                return;
            case 1:
                WarpScanActivity warpScanActivity2 = this.activity;
                FirebaseAnalytics.getInstance(warpScanActivity2).logEvent("camera_video_click", null);
                // The toggle flips videoMode and swaps the two icons' drawables. In video mode
                // cameraModeIcon shows ic_video and videoModeIcon shows ic_vector; leaving video
                // mode reverses this.
                if (warpScanActivity2.getScanState().videoMode) {
                    warpScanActivity2.getScanState().videoMode = false;
                    warpScanActivity2.binding.videoModeIcon.setImageDrawable(ContextCompat.getDrawable(warpScanActivity2, R.drawable.ic_video));
                    warpScanActivity2.binding.cameraModeIcon.setImageDrawable(ContextCompat.getDrawable(warpScanActivity2, R.drawable.ic_vector));
                    return;
                }
                warpScanActivity2.getScanState().videoMode = true;
                warpScanActivity2.binding.cameraModeIcon.setImageDrawable(ContextCompat.getDrawable(warpScanActivity2, R.drawable.ic_video));
                warpScanActivity2.binding.videoModeIcon.setImageDrawable(ContextCompat.getDrawable(warpScanActivity2, R.drawable.ic_vector));
                return;
            case 2:
                WarpScanActivity warpScanActivity3 = this.activity;
                // 3000 ms joins the 5000 and 10000 ms choices set by the other listeners. Each one
                // overwrites timerDelayMs, so the latest pick wins.
                warpScanActivity3.getScanState().timerDelayMs = 3000L;
                ActivityUtils.showView(warpScanActivity3.binding.optionsLayout);
                ActivityUtils.hideView(warpScanActivity3.binding.timerLayout);
                warpScanActivity3.getScanState().timerEnabled = true;
                ActivityUtils.showToast(warpScanActivity3, "3s");
                return;
            // Any action outside 0 to 2 opens the brightness panel, which the flash listener's
            // action 0 closes again.
            default:
                WarpScanActivity warpScanActivity4 = this.activity;
                FirebaseAnalytics.getInstance(warpScanActivity4).logEvent("time_warp_bright_click", null);
                ActivityUtils.showView(warpScanActivity4.binding.brightnessLayout);
                ActivityUtils.hideView(warpScanActivity4.binding.optionsLayout);
                return;
        }
    }
}
