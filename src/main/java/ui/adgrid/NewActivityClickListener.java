/*
 * Click handler for NewActivity, with behaviour chosen by kind. Kind 0 is the settings button: it
 * always logs "home_setting_click" and goes to settings through an interstitial when the activity
 * allows it. Any other kind is the "don't allow" action of the notification permission dialog: it
 * logs "noti_permission_dont_allow_click" and dismisses the activity's dialog if one is set.
 */
package ui.adgrid;

import android.app.Dialog;
import android.view.View;

import app.rating.ActivityUtils;
import app.ui.click.BaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.pelnemex.wrap.scan.newUI.OpenSettingsAction;

import kotlin.jvm.internal.Intrinsics;

public final class NewActivityClickListener implements  View.OnClickListener{
    public final NewActivity activity;
    public final int kind;


    public NewActivityClickListener(NewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {  switch (kind) {
        case 0: {
            NewActivity newActivity = activity;
            Intrinsics.checkNotNullParameter(newActivity, "this$0");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(newActivity);
            analytics.logEvent("home_setting_click", null);

            // Settings opens only when isClickable is true, after the interstitial; otherwise
            // only the event is logged.
            if (newActivity.isClickable) {
                ActivityUtils.showInterstitialThen(newActivity, new OpenSettingsAction(newActivity));
            }
            break;
        }
        default: {
          // The activity is used through its BaseActivity type here, where the dialog field is
          // read.
          BaseActivity baseActivity = activity;
            Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(baseActivity);
            analytics.logEvent("noti_permission_dont_allow_click", null);


                Dialog dialog = baseActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

            break;
        }
    }
    }
}
