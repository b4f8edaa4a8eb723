/*
 * Drives the scan screen's main buttons by action: opening the secondary panel, starting a warp
 * scan, and choosing a five-second countdown. Starting a scan hides the capture controls. It then
 * begins at once or runs a countdown, depending on the timer settings that the timer buttons store
 * in scan state.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;

import app.rating.ActivityUtils;

public final class ScanOptionClickListener implements View.OnClickListener {
    public final int action;
    public final WarpScanActivity activity;

    public ScanOptionClickListener(WarpScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityUtils.showView(this.activity.binding.secondaryLayout);
                ActivityUtils.hideView(this.activity.binding.optionsLayout);
                return;
            case 1:
                WarpScanActivity warpScanActivity = this.activity;
                FirebaseAnalytics.getInstance(warpScanActivity).logEvent("time_warp_scan", null);
                ActivityUtils.hideView(warpScanActivity.binding.cameraModeIcon);
                ActivityUtils.hideView(warpScanActivity.binding.videoModeIcon);
                ActivityUtils.hideView(warpScanActivity.binding.controlPanel);
                ActivityUtils.hideView(warpScanActivity.binding.controlBar);
                ActivityUtils.hideView(warpScanActivity.binding.controlGroup);
                ActivityUtils.hideView(warpScanActivity.binding.controlRow);
                // With no timer, the warp starts at once in the activity's current warpDirection;
                // an interruption is printed and the click ends.
                if (!warpScanActivity.getScanState().timerEnabled) {
                    try {
                        warpScanActivity.startWarp(warpScanActivity.warpDirection);
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // With a timer, the countdown view is shown and a ScanCountdownTimer runs for
                    // timerDelayMs, for example 5000 ms after the 5s choice.
                    ActivityUtils.showView(warpScanActivity.binding.countdownView);
                    new ScanCountdownTimer(warpScanActivity, warpScanActivity.getScanState().timerDelayMs).start();
                    return;
                }
            // Any action other than 0 or 1 picks the 5000 ms delay and returns to the options
            // panel.
            default:
                WarpScanActivity warpScanActivity2 = this.activity;
                warpScanActivity2.getScanState().timerDelayMs = 5000L;
                warpScanActivity2.getScanState().timerEnabled = true;
                ActivityUtils.showView(warpScanActivity2.binding.optionsLayout);
                ActivityUtils.hideView(warpScanActivity2.binding.timerLayout);
                ActivityUtils.showToast(warpScanActivity2, "5s");
                return;
        }
    }
}
