/*
 * Handles two MainActivity buttons by action code. Code 0 logs a settings click and, while
 * isClickable is set, hands OpenSettingsAction to showInterstitialThen. Any other code logs the
 * notification-permission don't-allow choice and dismisses the activity's dialog if it has one.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.activities.MainActivity.OpenSettingsAction;

import app.rating.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, not just 1, takes the don't-allow branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("home_setting_click", null);
                // Settings open only while isClickable is set. Otherwise the click is logged and
                // nothing else happens.
                if (activity.isClickable) {
                    ActivityUtils.showInterstitialThen(activity, new OpenSettingsAction(activity));
                    return;
                }
                return;
            default:
                BaseActivity baseActivity = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                FirebaseAnalytics.getInstance(baseActivity).logEvent("noti_permission_dont_allow_click", null);
                // A null dialog is skipped, so the click then only logs the event.
                Dialog dialog = baseActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
