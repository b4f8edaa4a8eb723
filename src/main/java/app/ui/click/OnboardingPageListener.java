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

/**
 * Page-change callback for onboarding. On each page it logs analytics, switches header views, and
 * decides whether to request a native ad.
 */
public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;

    public OnboardingPageListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // If extras is null, languageName is not set and the event is sent without parameters.
        // Otherwise the key holds "screen" plus the index, so page 2 gives "screen2", replacing
        // the previous page's value.
        Bundle bundle = this.activity.extras;
        if (bundle != null) {
            StringBuilder f = new StringBuilder("screen");
            f.append(i);
            bundle.putString("languageName", f.toString());
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
        Bundle bundle2 = this.activity.extras;
        instance.logEvent("onb_screen_view", bundle2);
        StringBuilder sb = new StringBuilder("onPageSelected:11");
        sb.append(i);
        sb.append(" ");
        Log.d("sliderf", sb.toString());
        // Pages 2 and up show titleText and imageOne and hide imageTwo. Pages 0 and 1 do the
        // reverse.
        if (i >= 2) {
            ViewPagerShimmerBinding viewPagerShimmerBinding = this.activity.binding;
            if (viewPagerShimmerBinding != null) {
                viewPagerShimmerBinding.titleText.setVisibility(0);
                ViewPagerShimmerBinding viewPagerShimmerBinding2 = this.activity.binding;
                if (viewPagerShimmerBinding2 != null) {
                    viewPagerShimmerBinding2.imageOne.setVisibility(0);
                    ViewPagerShimmerBinding viewPagerShimmerBinding3 = this.activity.binding;
                    if (viewPagerShimmerBinding3 != null) {
                        viewPagerShimmerBinding3.imageTwo.setVisibility(8);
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
            sb2.append(i);
            sb2.append(" ");
            Log.d("sliderf", sb2.toString());
            ViewPagerShimmerBinding viewPagerShimmerBinding4 = this.activity.binding;
            if (viewPagerShimmerBinding4 != null) {
                viewPagerShimmerBinding4.titleText.setVisibility(8);
                ViewPagerShimmerBinding viewPagerShimmerBinding5 = this.activity.binding;
                if (viewPagerShimmerBinding5 != null) {
                    viewPagerShimmerBinding5.imageOne.setVisibility(8);
                    ViewPagerShimmerBinding viewPagerShimmerBinding6 = this.activity.binding;
                    if (viewPagerShimmerBinding6 != null) {
                        viewPagerShimmerBinding6.imageTwo.setVisibility(0);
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
        // This overrides imageOne from above, which ends up hidden only on page 0. Page 1
        // therefore shows both imageOne and imageTwo, with titleText hidden.
        if (i == 0) {
            ViewPagerShimmerBinding viewPagerShimmerBinding7 = this.activity.binding;
            if (viewPagerShimmerBinding7 != null) {
                viewPagerShimmerBinding7.imageOne.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ViewPagerShimmerBinding viewPagerShimmerBinding8 = this.activity.binding;
            if (viewPagerShimmerBinding8 != null) {
                viewPagerShimmerBinding8.imageOne.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Page 1 always requests an ad after clearing adShown, and page 2 always requests one.
        // Page 0 requests one only when adShown is already true. Pages beyond 2 request none.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    OnBoardingActivity activity2 = this.activity;
                    // Loads the native ad when online and hides nativeAdView when offline. The
                    // argument is unboxed as a Boolean, so a null value would throw.
                    Function1 connectionCallback = new Function1() {
                        @Override
                        public Object invoke(Object connected) {
                            if ((Boolean) connected) {
                                activity2.loadNativeAd();
                            } else {
                                ViewPagerShimmerBinding binding = activity2.binding;
                                if (binding != null) {
                                    View nativeAdView = binding.frameContainer;
                                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                                    nativeAdView.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    InternetObserver.observeInternet(activity2, connectionCallback);
                    return;
                }
                return;
            }
            OnBoardingActivity activity3 = this.activity;
            // Clearing adShown here means that going back from page 1 to page 0 reloads the ad
            // only if something sets adShown again.
            activity3.adShown = false;
            Function1 connectionCallback = new Function1() {
                @Override
                public Object invoke(Object connected) {
                    if ((Boolean) connected) {
                        activity3.loadNativeAd();
                    } else {
                        ViewPagerShimmerBinding binding = activity3.binding;
                        if (binding != null) {
                            View nativeAdView = binding.frameContainer;
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                            nativeAdView.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            InternetObserver.observeInternet(activity3, connectionCallback);
            return;
        }
        OnBoardingActivity activity4 = this.activity;
        if (activity4.adShown) {
            Function1 connectionCallback = new Function1() {
                @Override
                public Object invoke(Object connected) {
                    if ((Boolean) connected) {
                        activity4.loadNativeAd();
                    } else {
                        ViewPagerShimmerBinding binding = activity4.binding;
                        if (binding != null) {
                            View nativeAdView = binding.frameContainer;
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.frameContainer");
                            nativeAdView.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            InternetObserver.observeInternet(activity4, connectionCallback);
            return;
        }
        // adShown is already false on this path, so the assignment changes nothing and page 0
        // leaves the ad slot as it is.
        activity4.adShown = false;
    }
}
