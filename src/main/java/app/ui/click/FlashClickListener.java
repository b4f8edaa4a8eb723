/*
 * Handles three option buttons on the warp-scan screen, chosen by action: leaving the brightness
 * panel, toggling the camera torch, and picking a ten-second countdown. The torch and timer
 * choices are kept in the activity's scan state. The scan start path reads that state to decide
 * whether to count down first.
 */
package app.ui.click;

import android.view.View;

import androidx.camera.core.Camera;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;

import app.rating.ActivityUtils;

public final class FlashClickListener implements View.OnClickListener {
    public final int action;
    public final WarpScanActivity activity;

    public FlashClickListener(WarpScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityUtils.showView(this.activity.binding.optionsLayout);
                ActivityUtils.hideView(this.activity.binding.brightnessLayout);
                return;
            case 1:
                WarpScanActivity warpScanActivity = this.activity;
                FirebaseAnalytics.getInstance(warpScanActivity).logEvent("time_warp_flash_click", null);
                // Turning the torch off needs a reported flash unit; if there is none, torchOn
                // stays true and nothing changes.
                if (warpScanActivity.getScanState().torchOn) {
                    if (warpScanActivity.camera.getCameraInfo().hasFlashUnit()) {
                        warpScanActivity.camera.getCameraControl().enableTorch(false);
                        warpScanActivity.getScanState().torchOn = false;
                        return;
                    }
                    return;
                }
                try {
                    Camera camera = warpScanActivity.camera;
                    // A null camera means there is nothing to light, so the click is ignored. A
                    // camera without a flash unit gets a toast instead, and torchOn stays false.
                    if (camera != null) {
                        if (camera.getCameraInfo().hasFlashUnit()) {
                            warpScanActivity.camera.getCameraControl().enableTorch(true);
                            warpScanActivity.getScanState().torchOn = true;
                            return;
                        }
                        ActivityUtils.showToast(warpScanActivity, "Your front camera doesn't support flash");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any action other than 0 or 1 sets a 10000 ms delay, matching the 10s toast, and
            // returns to the options panel.
            default:
                WarpScanActivity warpScanActivity2 = this.activity;
                warpScanActivity2.getScanState().timerDelayMs = 10000L;
                warpScanActivity2.getScanState().timerEnabled = true;
                ActivityUtils.showView(warpScanActivity2.binding.optionsLayout);
                ActivityUtils.hideView(warpScanActivity2.binding.timerLayout);
                ActivityUtils.showToast(warpScanActivity2, "10s");
                return;
        }
    }
}
