/*
 * Turns billing results into the screen's response. Success shows a toast, logs an analytics event
 * and moves to the premium home screen. Errors and cancellations pass true to the callback.
 */
package app.ui.click;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.purchase.PurchaseListener;
import app.rating.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultListener implements PurchaseListener {
    public final BaseActivity activity;
    public final Function1<Boolean, Unit> callback;

    public PurchaseResultListener(BaseActivity activity, Function1<? super Boolean, Unit> callback) {
        this.activity = activity;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void onPurchaseError(String message) {
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onPurchased() {
        ActivityUtils.showToast(this.activity, "product purchased successfully ");
        FirebaseAnalytics.getInstance(this.activity).logEvent("sub_scr_total_success", null);
        ActivityUtils.navigateToPremiumHome(this.activity);
    }

    @Override
    public final void onPurchaseCancelled() {
        FirebaseAnalytics.getInstance(this.activity).logEvent("popup_sub_cancel", null);
        // Cancel and error both pass true, so the callback cannot tell them apart; success never
        // calls it.
        this.callback.invoke(Boolean.TRUE);
    }
}
