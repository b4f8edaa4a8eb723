/*
 * Logs a Firebase noti_permission_dismiss event when the dialog it is set on is cancelled; nothing
 * else changes.
 */
package app.ui.click;

import android.content.DialogInterface;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Throws before logging if the activity passed to the constructor was null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.d("setcancelllable", "showPermissionDialog: ");
        FirebaseAnalytics.getInstance(activity).logEvent("noti_permission_dismiss", null);
    }
}
