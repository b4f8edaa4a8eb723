/*
 * Handles WarpScanActivity buttons by action code. Code 0 shows mainControls and hides
 * optionsPanel. Code 1 logs a camera_photo_click event, switches the lens and rebinds the camera.
 * Any other code clears settingsOpen, shows mainControls and hides settingsPanel.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;

import app.rating.ActivityUtils;

public final class WarpScanClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1 takes the settings-closing branch.
     */
    public final int action;
    public final WarpScanActivity activity;

    public WarpScanClickListener(WarpScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WarpScanActivity warpScanActivity = this.activity;
                ActivityUtils.showView(warpScanActivity.binding.mainControls);
                ActivityUtils.hideView(warpScanActivity.binding.optionsPanel);
                return;
            case 1:
                FirebaseAnalytics.getInstance(activity).logEvent("camera_photo_click", null);
                // Flips between 0 and 1, and any other stored value becomes 0; for example, 0
                // gives 1, 1 gives 0 and 5 gives 0.
                activity.lensFacing = activity.lensFacing == 0 ? 1 : 0;
                // Rebinding comes after the lens change and uses the activity's stored
                // cameraProvider.
                activity.bindCameraUseCases(activity.cameraProvider);
                return;
            default:
                WarpScanActivity warpScanActivity2 = this.activity;
                // settingsOpen is cleared before the panels swap, so the settings state matches the
                // hidden settingsPanel.
                warpScanActivity2.getScanState().settingsOpen = false;
                ActivityUtils.showView(warpScanActivity2.binding.mainControls);
                ActivityUtils.hideView(warpScanActivity2.binding.settingsPanel);
                return;
        }
    }
}
