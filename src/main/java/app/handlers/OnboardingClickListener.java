/*
 * Click listener with two actions chosen by kind. Kind 1 logs an onboarding analytics event and
 * moves the onboarding pager forward one page. Any other kind closes a dialog and reports false to
 * a callback. target and payload must have the types the chosen branch casts to.
 */
package app.handlers;

import android.app.Dialog;

import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.ViewPagerShimmerBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object payload;

    // kind selects which of the two click actions runs
    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 1 -> {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                ViewPagerShimmerBinding viewPagerShimmerBinding = (ViewPagerShimmerBinding) payload;
                // These throw at once if either captured value is null, naming the parameter in
                // the message.
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(viewPagerShimmerBinding, "$this_apply");
                FirebaseAnalytics.getInstance(onBoardingActivity).logEvent("onboarding3_view", null);
                // ViewPager2 clamps the index, so on the last page this stays there.
                viewPagerShimmerBinding.viewPager.setCurrentItem(viewPagerShimmerBinding.viewPager.getCurrentItem() + 1);
                viewPagerShimmerBinding.viewPager.setCurrentItem(viewPagerShimmerBinding.viewPager.getCurrentItem());
            }
            default -> {
                Dialog dialog = (Dialog) target;
                Function1 callback = (Function1) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The dialog is closed before the callback runs, so the callback never sees it
                // still showing.
                dialog.dismiss();
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    public OnboardingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
