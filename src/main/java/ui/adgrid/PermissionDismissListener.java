/*
 * Runs when the permission dialog is dismissed. It calls dismiss on whatever Dialog the activity's
 * dialog field holds at that moment, and does nothing when that field is null.
 */
package ui.adgrid;

import android.app.Dialog;
import android.content.DialogInterface;

import app.ui.click.BaseActivity;

import com.pelnemex.wrap.scan.newUI.NewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final NewActivity activity;

    public PermissionDismissListener(NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");

         Dialog activityDialog = baseActivity.dialog;
        if (activityDialog != null) {
            activityDialog.dismiss();
        }

    }
}
