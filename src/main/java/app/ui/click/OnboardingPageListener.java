/*
 * Updates the onboarding pager's header views, analytics and native ad slot each time a page is
 * selected. A selection names the page in the activity's shared extras bundle, logs it, and sets
 * titleText, imageOne and imageTwo from the position. On pages 1 and 2, and on page 0 when adShown
 * is set, it then asks InternetObserver for connectivity. The callback loads a native ad when
 * online and hides frameContainer when offline. The activity's adShown flag is the state carried
 * between selections.
 */
package app.ui.click;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;

import app.rating.InternetObserver;
import app.viewbinding.ViewPagerShimmerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Owner of the pager; its extras, binding, adShown and loadNativeAd are all read or changed
     * here.
     */
    public final OnBoardingActivity activity;

    public OnboardingPageListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The activity's bundle is changed in place, and the same key is overwritten each time;
        // for example, selecting position 2 stores languageName = screen2.
        Bundle bundle = this.activity.extras;
        if (bundle != null) {
            StringBuilder screenName = new StringBuilder("screen");
            screenName.append(position);
            bundle.putString("languageName", screenName.toString());
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
        Bundle bundle2 = this.activity.extras;
        // The bundle is logged even when null, in which case the event carries no parameters.
        instance.logEvent("onb_screen_view", bundle2);
        StringBuilder sb = new StringBuilder("onPageSelected:11");
        sb.append(position);
        sb.append(" ");
        Log.d("sliderf", sb.toString());
        // Pages 2 and up show titleText and imageOne and hide imageTwo; pages 0 and 1 do the
        // reverse.
        if (position >= 2) {
            ViewPagerShimmerBinding viewPagerShimmerBinding = this.activity.binding;
            if (viewPagerShimmerBinding != null) {
                // Each step rereads activity.binding and throws if it is unset. A missing binding
                // therefore stops the update partway, after the analytics event has been logged.
                viewPagerShimmerBinding.titleText.setVisibility(View.VISIBLE);
                ViewPagerShimmerBinding viewPagerShimmerBinding2 = this.activity.binding;
                if (viewPagerShimmerBinding2 != null) {
                    viewPagerShimmerBinding2.imageOne.setVisibility(View.VISIBLE);
                    ViewPagerShimmerBinding viewPagerShimmerBinding3 = this.activity.binding;
                    if (viewPagerShimmerBinding3 != null) {
                        viewPagerShimmerBinding3.imageTwo.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            StringBuilder sb2 = new StringBuilder("onPageSelected:12");
            sb2.append(position);
            sb2.append(" ");
            Log.d("sliderf", sb2.toString());
            ViewPagerShimmerBinding viewPagerShimmerBinding4 = this.activity.binding;
            if (viewPagerShimmerBinding4 != null) {
                viewPagerShimmerBinding4.titleText.setVisibility(View.GONE);
                ViewPagerShimmerBinding viewPagerShimmerBinding5 = this.activity.binding;
                if (viewPagerShimmerBinding5 != null) {
                    viewPagerShimmerBinding5.imageOne.setVisibility(View.GONE);
                    ViewPagerShimmerBinding viewPagerShimmerBinding6 = this.activity.binding;
                    if (viewPagerShimmerBinding6 != null) {
                        viewPagerShimmerBinding6.imageTwo.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // This overrides the imageOne setting above, so imageOne ends hidden only on page 0. On
        // page 1 it is first set GONE and then VISIBLE here.
        if (position == 0) {
            ViewPagerShimmerBinding viewPagerShimmerBinding7 = this.activity.binding;
            if (viewPagerShimmerBinding7 != null) {
                viewPagerShimmerBinding7.imageOne.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ViewPagerShimmerBinding viewPagerShimmerBinding8 = this.activity.binding;
            if (viewPagerShimmerBinding8 != null) {
                viewPagerShimmerBinding8.imageOne.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Ad handling by page: 0 reloads only if adShown is set, 1 clears adShown and reloads, 2
        // reloads, and any other position does nothing more.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    OnBoardingActivity onBoardingActivity = this.activity;
                    // The callback unboxes its argument as a Boolean, so InternetObserver must
                    // pass a non-null Boolean. It returns Unit, as a Kotlin Function1 requires.
                    Function1 connectionCallback = new Function1() {
                        @Override
                        public Object invoke(Object connected) {
                            // Online loads a native ad; offline hides frameContainer so no empty
                            // ad slot stays on screen. The callbacks for pages 0 and 1 behave the
                            // same way.
                            if ((Boolean) connected) {
                                onBoardingActivity.loadNativeAd();
                            } else {
                                ViewPagerShimmerBinding binding = onBoardingActivity.binding;
                                if (binding != null) {
                                    View nativeAdView = binding.frameContainer;
                                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                                    nativeAdView.setVisibility(View.GONE);
                                } else {
                                    // Offline with an unset binding throws the Kotlin
                                    // uninitialized-property exception inside the callback.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    // Each selection of page 2 builds and registers a new callback.
                    InternetObserver.observeInternet(onBoardingActivity, connectionCallback);
                    return;
                }
                // Positions 3 and up return here without any ad work.
                return;
            }
            OnBoardingActivity onBoardingActivity = this.activity;
            // Cleared before the check starts, so moving back to page 0 later skips the reload
            // unless adShown is set again in between.
            onBoardingActivity.adShown = false;
            Function1 connectionCallback = new Function1() {
                @Override
                public Object invoke(Object connected) {
                    if ((Boolean) connected) {
                        onBoardingActivity.loadNativeAd();
                    } else {
                        ViewPagerShimmerBinding binding = onBoardingActivity.binding;
                        if (binding != null) {
                            View nativeAdView = binding.frameContainer;
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                            nativeAdView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            InternetObserver.observeInternet(onBoardingActivity, connectionCallback);
            return;
        }
        OnBoardingActivity onBoardingActivity = this.activity;
        // Page 0 is the only page whose ad reload depends on adShown. When the flag is false, the
        // method ends without asking InternetObserver.
        if (onBoardingActivity.adShown) {
            Function1 connectionCallback = new Function1() {
                @Override
                public Object invoke(Object connected) {
                    if ((Boolean) connected) {
                        onBoardingActivity.loadNativeAd();
                    } else {
                        ViewPagerShimmerBinding binding = onBoardingActivity.binding;
                        if (binding != null) {
                            View nativeAdView = binding.frameContainer;
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                            nativeAdView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            InternetObserver.observeInternet(onBoardingActivity, connectionCallback);
            return;
        }
        onBoardingActivity.adShown = false;
    }
}
