package app.dispatch;

import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelnemex.wrap.scan.newUI.IgnoredBooleanCallbackA;
import com.pelnemex.wrap.scan.newUI.IgnoredResultCallback;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import app.rating.AppState;
import app.ui.click.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The overlay-permission result of the home screen (kind 21). The callback casts target to
 * NewActivity, so a wrong target throws ClassCastException.
 */
public final class OverlayPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public OverlayPermissionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        BaseActivity newActivity = (NewActivity)target;
        // A null target passes the cast and fails on this check instead.
        Intrinsics.checkNotNullParameter(newActivity, "this$0");
        // The overlay permission is read again here instead of from the result code. The toast and
        // AppState.isAdEnabled follow this one check; then the notification permission is asked.
        if (Settings.canDrawOverlays(newActivity)) {
            Toast.makeText(newActivity, "Overlay Permission Granted", Toast.LENGTH_SHORT).show();
            AppState.isAdEnabled = true;
            // Both branches go on to the notification request, so a denied overlay does not stop
            // it.
            newActivity.requestNotificationPermission(IgnoredBooleanCallbackA.INSTANCE);
        } else {
            Toast.makeText(newActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
            AppState.isAdEnabled = false;
            newActivity.requestNotificationPermission(IgnoredResultCallback.INSTANCE);
        }
    }

}
