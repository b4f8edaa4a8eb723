/*
 * A single click listener shared by several screens. The constructor stores a target object and an
 * action number, and onClick casts the target to the type that action expects, then performs that
 * screen's step. Action 0 confirms the test purchase in BillingTestDialog, 5 opens
 * Subscription2Activity from MainActivity, 6 opens the privacy policy, 7 starts the camera path in
 * NewActivity, and 8 invokes a Kotlin function. Any other number dismisses a Dialog. A target of
 * the wrong type for its action fails with ClassCastException only when clicked.
 */
package app.billing;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.activities.Subscription2Activity;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.purchase.PurchaseListener;
import app.rating.ActivityUtils;
import app.rating.PermissionHelper;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed per instance; selects the branch in onClick.
     */
    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BillingTestDialog billingTestDialog = (BillingTestDialog) this.target;
                if (billingTestDialog.callback != null) {
                    // The shared PurchaseManager flag is set before onPurchased runs, so code
                    // reading it inside the callback already sees true.
                    PurchaseManager.getInstance().purchaseCompleted = true;
                    PurchaseListener callback = billingTestDialog.callback;
                    String productId = billingTestDialog.product.c;
                    callback.onPurchased();
                }
                // Dismissed whether or not a callback was set.
                billingTestDialog.dismiss();
                break;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FirebaseAnalytics.getInstance(mainActivity).logEvent("home_subcription_click", null);
                mainActivity.startActivity(new Intent(mainActivity, Subscription2Activity.class));
                break;
            case 6:
                Subscription2Activity subscription2Activity = (Subscription2Activity) this.target;
                Intrinsics.checkNotNullParameter(subscription2Activity, "this$0");
                ActivityUtils.openPrivacyPolicy(subscription2Activity);
                break;
            case 7:
                NewActivity newActivity = (NewActivity) this.target;
                Intrinsics.checkNotNullParameter(newActivity, "this$0");
                FirebaseAnalytics.getInstance(newActivity).logEvent("home_camera_click", null);
                // Proceeds only while isClickable is set; disableClicks is called before either
                // the permission path or the request path.
                if (newActivity.isClickable) {
                    newActivity.disableClicks();
                    if (PermissionHelper.hasAllPermissions(newActivity)) {
                        Log.d("checkPermissionNew", "onCreate:if ");
                        // The return leaves the switch just as break would; the else path below
                        // runs only when a permission is missing.
                        ActivityUtils.showInterstitialThen(newActivity, new NewActivity.OpenCameraCallback(newActivity));
                        return;
                    }
                    Log.d("checkPermissionNew", "onCreate:else ");
                    FirebaseAnalytics.getInstance(newActivity).logEvent("camera_permission_view", null);
                    PermissionHelper.requestPermissions(newActivity);
                }
                break;
            case 8:
                Function0 onClick = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                break;
            // Every action without its own case, including 1 to 4, expects a Dialog target here.
            default:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
