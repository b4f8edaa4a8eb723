package app.billing;

import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.activities.Subscription2Activity;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.TestPurchaseListener;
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
                TestPurchaseListener callback = billingTestDialog.callback;
                if (callback != null) {
                    callback.onCancelled();
                }
                billingTestDialog.dismiss();
                break;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) this.target, view);
                break;
            case 2:
                com.applovin.impl.mediation.debugger.ui.a.e.a((com.applovin.impl.mediation.debugger.ui.a.e) this.target,
                        view);
                break;
            case 3:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                break;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FirebaseAnalytics.getInstance(mainActivity).a(null, "home_my_creation_click");
                if (mainActivity.isClickable) {
                    Log.d("inout", "onCreate: inside");
                    mainActivity.disableClicks();
                    if (PermissionHelper.hasAllPermissions(mainActivity)) {
                        ActivityUtils.runAction(mainActivity, new MainActivity.OpenCreationsCallback(mainActivity));
                        break;
                    } else {
                        FirebaseAnalytics.getInstance(mainActivity).a(null, "access_photo_permission_view");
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
                if (selectedPlan == 1) {
                    Log.d("showbillingsub", "onCreate: 1");
                    ActivityUtils.prepareForPurchase();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads");
                    break;
                } else if (selectedPlan == 2) {
                    Log.d("showbillingsub", "onCreate: 2");
                    ActivityUtils.prepareForPurchase();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads1");
                    break;
                } else if (selectedPlan == 3) {
                    Log.d("showbillingsub", "onCreate: 3");
                    ActivityUtils.prepareForPurchase();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads2");
                    break;
                } else if (selectedPlan != 4) {
                    ActivityUtils.showToast(subscription2Activity, "No Pkg Selected");
                } else {
                    Log.d("showbillingsub", "onCreate: 4");
                    ActivityUtils.prepareForPurchase();
                    PurchaseManager.getInstance().launchPurchaseFlow(subscription2Activity, "removeads3");
                }
                break;
            case 7:
                OpenVideoActivity openVideoActivity = (OpenVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(openVideoActivity, "this$0");
                FirebaseAnalytics.getInstance(openVideoActivity).a(null, "template_back_click");
                openVideoActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                com.vungle.ads.b.e((com.vungle.ads.b) this.target, view);
                break;
        }
    }

    public NavClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
