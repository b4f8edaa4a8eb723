/*
 * Covers OnBoardingActivity: the next and back buttons, the Start button that saves
 * isOnBoardingOpen and opens NewActivity, the interstitial Splash preloads into
 * ActivityUtils.onboardingInterstitialAd, and a page ad that follows network callbacks. With
 * @LazyApplication ON, Robolectric creates the Application only when it is first requested. That
 * lets @Before reset billing and ad-load statics before any of it runs. Each test opens the screen
 * through open(), which idles six seconds so posted work has finished.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ads.bridge.AdLoadContext;
import app.billing.PurchaseManager;
import app.rating.ActivityUtils;
import app.viewbinding.ViewPagerShimmerBinding;

import com.android.billingclient.api.BillingClientImpl;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnBoardingActivityTest {

    /** A user without the purchase, whose ads load (other tests leave these process-wide states). */
    @Before
    public void freeUserBeforeTheAppStarts() {
        // Reset before getApplication is first called, so the app starts with the billing client
        // and PurchaseManager in their reset state.
        BillingClientImpl.reset();
        PurchaseManager.instance = null;
        AdLoadContext.failLoads = false;
    }

    /** Job 5: next and back page (back and start hidden on the first page), start stores the flag and opens home. */
    @Test
    public void nextAndBackMovePagesAndStartOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so no interstitial left by an earlier test is shown when Start is pressed.
        ActivityUtils.onboardingInterstitialAd = null;
        OnBoardingActivity activity = open(app);
        ViewPagerShimmerBinding binding = activity.binding;

        assertEquals(0, binding.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.onboarding_title_1), pageTitle(activity));
        assertEquals(View.GONE, binding.imageOne.getVisibility());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        // imageTwo moves forward and imageOne moves back. Each tap is followed by idle() so the
        // pager settles before its current item is read.
        binding.imageTwo.performClick();
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.imageOne.getVisibility());
        binding.imageOne.performClick();
        idle();
        assertEquals(0, binding.viewPager.getCurrentItem());
        binding.imageTwo.performClick();
        idle();
        binding.imageTwo.performClick();
        idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.onboarding_title_3), pageTitle(activity));
        // On the last page (index 2) the next button is gone and Start is visible.
        assertEquals(View.GONE, binding.imageTwo.getVisibility());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());

        binding.titleText.performClick();
        assertEquals(NewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The flag is written to the "TimeWrapDatabase" preferences, the same store SplashTest
        // fills to choose its route.
        assertTrue(app.getSharedPreferences("TimeWrapDatabase", 0).getBoolean("isOnBoardingOpen", false));
    }

    /** The interstitial Splash loads on first open is the one start shows, and home follows it. */
    @Test
    public void startShowsTheInterstitialSplashLoadedThenOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.onboardingInterstitialAd = null;
        Robolectric.buildActivity(Splash.class).setup();
        idle();
        // Setting up Splash and idling six seconds must leave a loaded ad in
        // onboardingInterstitialAd before OnBoardingActivity opens.
        assertNotNull(ActivityUtils.onboardingInterstitialAd);
        assertTrue(ActivityUtils.onboardingInterstitialAd.isLoaded());
        OnBoardingActivity activity = open(app);

        activity.binding.titleText.performClick();
        // isLoaded turning false after the Start click is how the test sees that the ad was shown
        // and used up.
        assertFalse("the interstitial was shown", ActivityUtils.onboardingInterstitialAd.isLoaded());
        assertEquals(NewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the second page the native ad preloaded by the launcher shows while online and hides when the network is lost. */
    @Test
    public void pageAdShowsWhileOnlineAndHidesOffline() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is built first so its preloaded native ad exists when the second page is
        // reached.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle();
        OnBoardingActivity activity = open(app);
        activity.binding.imageTwo.performClick();
        idle();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetwork.newInstance(1) makes a Network with id 1 to hand to the callbacks.
        Network network = ShadowNetwork.newInstance(1);

        // The callback list is copied so the loop is unaffected if a callback registers or
        // unregisters one while it runs.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        idle();
        assertEquals(View.VISIBLE, activity.binding.frameContainer.getVisibility());
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onLost(network);
        }
        idle();
        assertEquals(View.GONE, activity.binding.frameContainer.getVisibility());
    }

    /** Opened the way the language screen opens it. */
    private static OnBoardingActivity open(Application app) {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, new Intent(app, OnBoardingActivity.class)).setup().get();
        idle();
        return activity;
    }

    private static String pageTitle(OnBoardingActivity activity) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default equals the position.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.viewPager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static void idle() {
        // Runs all main-looper work that falls due within six seconds, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
