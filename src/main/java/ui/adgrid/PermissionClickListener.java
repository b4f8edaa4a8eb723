/*
 * Click handler for NewActivity, with behaviour chosen by kind. Kind 0 logs "home_sub_click" and
 * opens Subscription2Activity. Any other kind is the "allow" action of the permission dialog. It
 * logs two analytics events and launches the system overlay-permission screen through the
 * activity's overlayPermissionLauncher. It then dismisses the activity's dialog if one is set and
 * calls ActivityUtils.disableAppOpenAd.
 */
package ui.adgrid;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.rating.ActivityUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.Subscription2Activity;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final NewActivity activity;
    public final int kind;

    public PermissionClickListener(NewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
     switch (kind) {
         case 0: {
             NewActivity newActivity = activity;
             Intrinsics.checkNotNullParameter(newActivity, "this$0");
             FirebaseAnalytics.getInstance(newActivity).logEvent("home_sub_click", null);
             newActivity.startActivity(new Intent(newActivity, Subscription2Activity.class));
             break;
         }
         default: {
             NewActivity newActivity = activity;
             Intrinsics.checkNotNullParameter(newActivity, "this$0");

             // Two separate events are logged for the same tap, one under the
             // notification-permission name and one under the lock-screen reminder name.
             FirebaseAnalytics.getInstance(newActivity).logEvent("noti_permission_allow_click", null);
             FirebaseAnalytics.getInstance(newActivity).logEvent("lock_scr_reminder_allow_click", null);
             // The "package:" URI points the overlay settings screen at this app; the result comes
             // back through overlayPermissionLauncher.
             newActivity.overlayPermissionLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                     Uri.parse(new StringBuilder("package:").append(newActivity.getPackageName()).toString())));
                 // Dismisses the dialog only after the settings screen has been launched, and only
                 // when the activity has one.
                 Dialog dialog = newActivity.dialog;
                 if (dialog != null) {
                     dialog.dismiss();
                 }


             ActivityUtils.disableAppOpenAd();
             break;
         }
     }
    }
}
