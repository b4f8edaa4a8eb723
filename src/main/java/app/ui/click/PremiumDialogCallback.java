/*
 * Reacts to the premium dialog's accept or decline answer. Accepting marks a purchase as in
 * progress and starts the billing flow for the product picked in the shared selection holder.
 * Declining passes false to the caller's callback and clears the in-progress flag.
 */
package app.ui.click;

import android.util.Log;

import app.billing.PurchaseManager;
import app.rating.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class PremiumDialogCallback extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final IntRef selection;
    public final Function1<Boolean, Unit> callback;

    public PremiumDialogCallback(BaseActivity activity, IntRef selection, Function1<? super Boolean, Unit> callback) {
        super(1);
        this.activity = activity;
        this.selection = selection;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Object invoke(Object accepted) {
        if (((Boolean) accepted).booleanValue()) {
            Log.d("showbdilaog", "showPremiumDialog: ");
            this.activity.purchaseInProgress = true;
            // Selection is read at invoke time, so the latest choice made in the dialog wins: 1 to
            // 4 map to removeads, removeads1, removeads2 and removeads3.
            int selected = this.selection.element;
            if (selected == 1) {
                Log.d("showbdilaog", "showPremiumDialog:a");
                PurchaseManager.getInstance().launchPurchaseFlow(this.activity, "removeads");
            } else if (selected == 2) {
                Log.d("showbdilaog", "showPremiumDialog:b");
                PurchaseManager.getInstance().launchPurchaseFlow(this.activity, "removeads1");
            } else if (selected == 3) {
                Log.d("showbdilaog", "showPremiumDialog:c");
                PurchaseManager.getInstance().launchPurchaseFlow(this.activity, "removeads2");
            } else if (selected != 4) {
                ActivityUtils.showToast(this.activity, "No Pkg Selected");
            } else {
                Log.d("showbdilaog", "showPremiumDialog:d");
                PurchaseManager.getInstance().launchPurchaseFlow(this.activity, "removeads3");
            }
        } else {
            this.callback.invoke(Boolean.FALSE);
            this.activity.purchaseInProgress = false;
        }
        return Unit.INSTANCE;
    }
}
