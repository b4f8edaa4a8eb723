/*
 * Click handler for the premium dialog's action: logs a subscription-screen click to Firebase
 * Analytics, dismisses the dialog, then calls the callback with true. The callback gets true on
 * every click; this handler never passes false.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.click.BaseActivity;
import app.ui.click.PremiumDialogCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialogClick implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final Function1 callback;

    public PremiumDialogClick(BaseActivity context, Dialog dialog, PremiumDialogCallback callback) {

        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Function1 callback = this.callback;

        Intrinsics.checkNotNullParameter(context, "$this_showPremiumDialog");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Logging comes first, so the click is counted even if the callback throws.
        FirebaseAnalytics.getInstance(context).logEvent("sub_scr_click_total", null);
        dialog.dismiss();
        callback.invoke(Boolean.TRUE);
    }
}
