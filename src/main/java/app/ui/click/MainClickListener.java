/*
 * Routes clicks from several MainActivity views by the action code given at construction, logging
 * a Firebase event first in each branch. Codes 0 and 1 open the warp scan behind an interstitial
 * when PermissionHelper reports every permission held, and request permissions otherwise. Any
 * other code sends the user to the system overlay-permission settings and dismisses the activity's
 * dialog.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.newUI.OpenWarpScanAction;

import app.rating.ActivityUtils;
import app.rating.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 are the scan buttons, and every other value, such as
     * 2 or -1, falls to the overlay-permission branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("home_time_wrap_click", null);
                // Nothing happens unless isClickable is set. Clicks are then disabled before the
                // permission check, whether or not permissions are granted.
                if (activity.isClickable) {
                    activity.disableClicks();
                    if (PermissionHelper.hasAllPermissions(activity)) {
                        Log.d("checkPermissionNew", "onCreate:if ");
                        // With all permissions held, OpenWarpScanAction is handed to
                        // showInterstitialThen rather than run directly.
                        ActivityUtils.showInterstitialThen(activity, new OpenWarpScanAction(activity));
                        return;
                    }
                    Log.d("checkPermissionNew", "onCreate:else ");
                    FirebaseAnalytics.getInstance(activity).logEvent("camera_permission_view", null);
                    // Clicks stay disabled after the request; nothing in this branch turns them
                    // back on.
                    PermissionHelper.requestPermissions(activity);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("home_camera_click", null);
                // Unlike action 0, this path has no isClickable check and logs no
                // camera_permission_view event.
                if (PermissionHelper.hasAllPermissions(activity)) {
                    Log.d("verifyermission", "onCreate:if ");
                    ActivityUtils.showInterstitialThen(activity, new OpenWarpScanAction(activity));
                    return;
                }
                Log.d("verifyermission", "onCreate:else ");
                PermissionHelper.requestPermissions(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("noti_permission_allow_click", null);
                // One click records two events, the notification-permission allow and the
                // lock-screen reminder allow.
                FirebaseAnalytics.getInstance(activity).logEvent("lock_scr_reminder_allow_click", null);
                ActivityResultLauncher<Intent> activityResultLauncher = activity.overlayPermissionLauncher;
                StringBuilder packageUri = new StringBuilder("package:");
                packageUri.append(activity.getPackageName());
                // The URI is package: followed by getPackageName(), which points the overlay
                // settings page at this app. Launching through overlayPermissionLauncher returns
                // the result to the activity's registered callback.
                activityResultLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(packageUri.toString())));
                // The dialog is dismissed only after the settings screen is launched. A null
                // dialog is skipped, so the click still works without one.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ActivityUtils.disableAppOpenAd();
                return;
        }
    }
}
