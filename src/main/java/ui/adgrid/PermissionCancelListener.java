/*
 * Runs when the permission dialog is cancelled, for example by back press or an outside tap. It
 * writes a debug log line and logs the "noti_permission_dismiss" analytics event for the owning
 * NewActivity.
 */
package ui.adgrid;

import android.content.DialogInterface;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {

    public final NewActivity activity;

    public PermissionCancelListener(NewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        NewActivity newActivity = activity;
        // Kotlin intrinsic that throws if the activity is null.
        Intrinsics.checkNotNullParameter(newActivity, "this$0");
        Log.d("setcancelllable", "showPermissionDialog: ");

        FirebaseAnalytics.getInstance(newActivity).logEvent("noti_permission_dismiss", null);
    }
}
