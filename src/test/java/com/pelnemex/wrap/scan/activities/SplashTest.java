/*
 * Tests Splash in three ways. Get Started must route by two flags in the "TimeWrapDatabase"
 * preferences. A refused permission must bring up a dialog that opens app settings. The wait for
 * billing must end within five seconds. getStarted clears the preferences, writes the flags,
 * builds a new Splash and returns the class name of the activity the click started. The routing
 * test grants every permission first; the refusal test grants none.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.pelnemex.wrap.scan.localization.AppLocalizationActivity;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.billing.PurchaseManager;

/** Job 3: Splash waits for billing, and Get Started routes by the saved flags, asking permissions. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Splash splash() {
        return Robolectric.buildActivity(Splash.class, new Intent(app, Splash.class)).setup().get();
    }

    /** Sets the flags (null = never saved), opens Splash, clicks Get Started: the screen it opens. */
    private String getStarted(Boolean firstOpen, Boolean onBoardingSeen) {
        // clear() drops flags left by earlier calls in the same test, so a null firstOpen leaves
        // neither key saved.
        SharedPreferences.Editor flags = app.getSharedPreferences("TimeWrapDatabase", Context.MODE_PRIVATE).edit().clear();
        if (firstOpen != null) {
            // onBoardingSeen is unboxed here, so it must be non-null whenever firstOpen is;
            // passing null for both never reaches this line.
            flags.putBoolean("isFirstimeOpen", firstOpen).putBoolean("isOnBoardingOpen", onBoardingSeen);
        }
        // commit writes synchronously, so the Splash built next reads the new values.
        flags.commit();
        Splash splash = splash();
        splash.findViewById(R.id.getStarted).performClick();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void getStartedRoutesByTheFirstOpenAndOnboardingFlags() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // With nothing saved, the route is the language screen. With firstOpen false, the
        // onboarding flag picks OnBoarding (unseen) or NewActivity (seen).
        assertEquals(AppLocalizationActivity.class.getName(), getStarted(null, null));
        assertEquals(OnBoardingActivity.class.getName(), getStarted(false, false));
        assertEquals(NewActivity.class.getName(), getStarted(false, true));
    }

    @Test
    public void refusedPermissionShowsTheDialogThatOpensAppSettings() {
        Splash splash = splash();
        splash.findViewById(R.id.getStarted).performClick();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull("Get Started asked for no permission", request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Drains every start recorded so far, so the next start read after the dialog click is the
        // settings intent.
        while (shadow.getNextStartedActivity() != null) {
            // the system's permission prompt
        }
        // Reports PERMISSION_DENIED for every requested permission under the same request code.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the dialog's button must close it and start the application details settings for
        // this package.
        dialog.findViewById(R.id.btnRename).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void waitsForBillingAtMostFiveSecondsThenGoesOnUnpaid() {
        // The current instance is kept and restored in finally so later tests see it unchanged.
        PurchaseManager answered = PurchaseManager.instance;
        PurchaseManager.instance = new PurchaseManager();
        try {
            splash();
            SharedPreferences purchase = app.getSharedPreferences("preferenceNameABC", Context.MODE_PRIVATE);
            // The key is absent right after setup, so Splash is still waiting on the new
            // PurchaseManager.
            assertFalse(purchase.contains("KEY_IS_PURCHASED"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(purchase.contains("KEY_IS_PURCHASED"));
            // The default passed here is true, so reading false means false was actually saved
            // after the five seconds.
            assertFalse(purchase.getBoolean("KEY_IS_PURCHASED", true));
        } finally {
            PurchaseManager.instance = answered;
        }
    }
}
