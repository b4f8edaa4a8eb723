/*
 * Drives LauncherActivity under Robolectric and checks two cases, one with failLoads set and one
 * with the purchase flag set. In both, Splash must be started exactly once. The static failLoads
 * flag lives for the whole process, so the @After method clears it after every test.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ads.bridge.AdLoadContext;
import app.rating.ActivityUtils;

/** Job 2: the launcher leaves for Splash once, whatever the splash interstitial does. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void loadsFillAgain() {
        // It is cleared here rather than in each test because a true value would carry into later
        // tests that run in the same process.
        AdLoadContext.failLoads = false;
    }

    @Test
    public void splashAdFailingToLoadStillOpensSplashOnce() {
        AdLoadContext.failLoads = true;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(app, LauncherActivity.class)).setup().get();
        // Six seconds of main-looper time lets delayed callbacks run, so a second start of Splash
        // would already be queued before the asserts read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowActivity shadow = shadowOf(launcher);
        assertEquals(Splash.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the start it returns, so null on the second call means
        // only one start was recorded.
        assertNull("Splash opened twice", shadow.getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void withAdsRemovedOpensSplashWithoutWaitingForAnAd() {
        ActivityUtils.setPurchased(app, true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(app, LauncherActivity.class)).setup().get();
        // No looper idling here, so Splash must already have been started by the time setup
        // returns.
        assertEquals(Splash.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
