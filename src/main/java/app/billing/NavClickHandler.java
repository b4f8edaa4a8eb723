/*
 * A second shared click listener built like ClickHandler: a target object plus an action number
 * picks the branch in onClick. Action 0 cancels the test purchase in BillingTestDialog. Action 5
 * runs MainActivity.OpenCreationsCallback after a permission check, and 6 launches the billing
 * flow for the plan selected on Subscription2Activity. Action 7 performs a back press in
 * OpenVideoActivity. There is no default branch, so a click with any other action number does
 * nothing.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.activities.Subscription2Activity;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;

import kotlin.jvm.internal.Intrinsics;

import app.purchase.PurchaseListener;
import app.rating.ActivityUtils;
import app.rating.PermissionHelper;

public final class NavClickHandler implements View.OnClickListener {

    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BillingTestDialog billingTestDialog = (BillingTestDialog) this.target;
                PurchaseListener callback = billingTestDialog.callback;
                if (callback != null) {
                    // The cancellation is reported before dismiss, while the dialog is still
                    // showing; a null callback just dismisses.
                    callback.onPurchaseCancelled();
                }
                billingTestDialog.dismiss();
                break;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FirebaseAnalytics.getInstance(mainActivity).logEvent("home_my_creation_click", null);
                // When isClickable is false the tap is only logged. Otherwise disableClicks runs
                // before either path.
                if (mainActivity.isClickable) {
                    Log.d("inout", "onCreate: inside");
                    mainActivity.disableClicks();
                    // With every permission held, the creations callback runs through
                    // ActivityUtils.showInterstitialThen. Without them an analytics event is
                    // logged and permissions are requested, and the callback is not run.
                    if (PermissionHelper.hasAllPermissions(mainActivity)) {
                        ActivityUtils.showInterstitialThen(mainActivity, new MainActivity.OpenCreationsCallback(mainActivity));
                        break;
                    } else {
                        FirebaseAnalytics.getInstance(mainActivity).logEvent("access_photo_permission_view", null);
                        PermissionHelper.requestPermissions(mainActivity);
                        break;
                    }
                } else {
                    Log.d("inout", "onCreate: outside");
                }
                break;
            case 6:
                Subscription2Activity subscription2Activity = (Subscription2Activity) this.target;
                Intrinsics.checkNotNullParameter(subscription2Activity, "this$0");
                int selectedPlan = subscription2Activity.selectedPlan;
                // Plans 1 to 4 map to removeads, removeads1, removeads2 and removeads3. For
                // example, selectedPlan 3 launches the flow for removeads2. Any other value, such
                // as 0, shows a toast and launches nothing.
                if (selectedPlan == 1) {
                    Log.d("showbillingsub", "onCreate: 1");
                    ActivityUtils.disableAppOpenAd();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads");
                    break;
                } else if (selectedPlan == 2) {
                    Log.d("showbillingsub", "onCreate: 2");
                    ActivityUtils.disableAppOpenAd();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads1");
                    break;
                } else if (selectedPlan == 3) {
                    Log.d("showbillingsub", "onCreate: 3");
                    ActivityUtils.disableAppOpenAd();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads2");
                    break;
                } else if (selectedPlan != 4) {
                    ActivityUtils.showToast(subscription2Activity, "No Pkg Selected");
                } else {
                    Log.d("showbillingsub", "onCreate: 4");
                    ActivityUtils.disableAppOpenAd();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads3");
                }
                break;
            case 7:
                OpenVideoActivity openVideoActivity = (OpenVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(openVideoActivity, "this$0");
                FirebaseAnalytics.getInstance(openVideoActivity).logEvent("template_back_click", null);
                // Going through the OnBackPressedDispatcher lets registered back callbacks handle
                // the press before the activity's default back behaviour.
                openVideoActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    /**
     * The target must match the type the chosen action casts to, otherwise the click throws
     * ClassCastException.
     */
    public NavClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
