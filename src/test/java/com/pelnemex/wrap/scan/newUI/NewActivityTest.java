/*
 * Robolectric tests for the home screen NewActivity and what it opens: category chips, the ad
 * grid, template preview, the camera permission request through Dexter, the overlay prompt, the
 * lock-screen service and the back-button dialogs. setUp() clears process-wide statics (the shared
 * interstitial, its last-shown time, the ad flag and Dexter's singleton), so no test depends on
 * another's leftovers. start() builds NewActivity and idles one second.
 * startWithInterstitialLoaded() also fires the network callbacks that drive the ad load. next()
 * pops the recorded start intent and resolves its class, giving null when nothing was started.
 */
package com.pelnemex.wrap.scan.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnemex.wrap.scan.activities.SavedImages;
import com.pelnemex.wrap.scan.activities.Setting;
import com.pelnemex.wrap.scan.activities.Subscription2Activity;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;
import com.pelnemex.wrap.scan.locknotification.ServiceClass;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import ads.bridge.AdLoadContext;
import app.rating.ActivityUtils;
import app.rating.AppState;
import app.rating.PermissionHelper;
import app.themes.GridItem;
import ui.adgrid.AdGridAdapter;

/** Home screen NewActivity (job 6), opened the way Splash and onboarding open it. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
    /**
     * When these are granted before a camera tap, the tap goes straight to WarpScanActivity.
     * cameraWithoutPermissionsAsksForThem shows that without them the tap opens DexterActivity
     * instead.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts without the overlay permission.
        // overlayAllowOpensSettingsAndReadsTheResult switches it on partway through to simulate
        // the user allowing it.
        ShadowSettings.setCanDrawOverlays(false);
        // Process-wide state an earlier test may have left.
        ActivityUtils.interstitialAd = null;
        // Clears the timestamp of the last interstitial, so a time recorded by an earlier test
        // does not carry over.
        ActivityUtils.INSTANCE.setLastInterstitialTime(0L);
        // Starts false so that the overlay tests, which expect true, prove the flag was set during
        // the test itself.
        AppState.isAdEnabled = false;
        resetDexter();
    }

    /** Dexter keeps one request per process; an earlier test may have left one open. */
    static void resetDexter() {
        try {
            // Dexter's singleton is a private static field, so it is cleared by reflection with a
            // null target. If the field is renamed, the AssertionError makes every test fail in
            // setUp instead of hanging on a stale request.
            java.lang.reflect.Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private NewActivity start() {
        NewActivity activity = Robolectric.buildActivity(NewActivity.class, new Intent(app, NewActivity.class)).setup().get();
        idle(1);
        return activity;
    }

    /** The network comes up: the home screen preloads its interstitial. */
    private NewActivity startWithInterstitialLoaded() {
        NewActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls onAvailable on each registered callback with the current active network. If the
        // activity registered no callback, nothing fires and the readiness assertion below fails.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        idle(1);
        // Also fails with a NullPointerException if no interstitial was stored at all.
        assertTrue(ActivityUtils.interstitialAd.isReady());
        return activity;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Class<?> next(android.app.Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes the recorded intent, so a second call sees only starts made after the
        // first one.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private static View chip(NewActivity activity, String title) {
        RecyclerView chips = activity.findViewById(R.id.recyclerOne);
        // getChildAt walks only the attached views, not adapter positions, so a chip that is
        // scrolled off screen is reported as missing.
        for (int i = 0; i < chips.getChildCount(); i++) {
            View child = chips.getChildAt(i);
            // contentEquals compares against the CharSequence directly, so the label needs no
            // toString.
            if (title.contentEquals(((TextView) child.findViewById(R.id.txt_category)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    @Test
    public void chipTapShowsOnlyThatCategory() {
        NewActivity activity = start();
        chip(activity, "Couple").performClick();
        idle(1);

        RecyclerView grid = activity.findViewById(R.id.recyclerTwo);
        List<GridItem> rows = ((AdGridAdapter) grid.getAdapter()).getGridDataList();
        int templates = 0;
        for (GridItem item : rows) {
            // "%ad%" marks an ad slot. Every other row must belong to the tapped category.
            if (!item.title.equals("%ad%")) {
                assertEquals("Couple", item.title);
                templates++;
            }
        }
        // Matching the count from filterByCategory shows that the grid neither dropped nor
        // duplicated any Couple template.
        assertEquals(ActivityUtils.filterByCategory("Couple").size(), templates);
        assertEquals(2, AppState.selectedCategoryPosition);
    }

    @Test
    public void gridAdSlotShowsTheNativeAd() {
        NewActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerTwo);
        // Six templates get one ad slot before the fourth.
        assertEquals("%ad%", ((AdGridAdapter) grid.getAdapter()).getGridDataList().get(3).title);
        // Scrolls and then idles so that the holder for position 3 is created and bound. Otherwise
        // the lookup below returns null.
        grid.scrollToPosition(3);
        idle(1);
        RecyclerView.ViewHolder slot = grid.findViewHolderForAdapterPosition(3);
        assertNotNull(slot);
        assertEquals(View.VISIBLE, slot.itemView.findViewById(R.id.native_ad_view).getVisibility());
        // At least one child inside native_ad_view shows that an ad view was actually inflated
        // into the slot, not only made visible.
        assertTrue(((android.view.ViewGroup) slot.itemView.findViewById(R.id.native_ad_view)).getChildCount() > 0);
        assertNotNull(AppState.trendyAd);
    }

    @Test
    public void templateOpensPreviewAndTryNowOpensCamera() throws Exception {
        NewActivity activity = startWithInterstitialLoaded();

        RecyclerView grid = activity.findViewById(R.id.recyclerTwo);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        // The interstitial was shown (and dismissed) before the preview opened.
        assertFalse(ActivityUtils.interstitialAd.isReady());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The "imagePath" extra carries a raw resource id, not a file path. The default of 0 makes
        // a missing extra fail.
        assertEquals(R.raw.fun1, preview.getIntExtra("imagePath", 0));

        OpenVideoActivity video = Robolectric.buildActivity(OpenVideoActivity.class, preview).setup().get();
        android.widget.VideoView videoView = video.findViewById(R.id.videoView);
        // The preview plays the raw resource by its id, so the video URI ends with that id.
        assertTrue(shadowOf(videoView).getVideoURIString().endsWith("/" + R.raw.fun1));
        assertTrue(videoView.isPlaying());

        // Permissions are granted only now, after the preview, so the tap on controlsLayout opens
        // the camera directly.
        shadowOf(app).grantPermissions(PERMISSIONS);
        video.findViewById(R.id.controlsLayout).performClick();
        assertEquals(WarpScanActivity.class, next(video));
    }

    @Test
    public void templateOpensPreviewWhenTheInterstitialFailsToShow() throws Exception {
        NewActivity activity = startWithInterstitialLoaded();
        // Makes showing the loaded interstitial fail. The finally block restores the flag even if
        // the click throws, so later tests are not affected.
        AdLoadContext.failShows = true;
        try {
            ((RecyclerView) activity.findViewById(R.id.recyclerTwo)).findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(1);
        } finally {
            AdLoadContext.failShows = false;
        }
        // Even when the ad cannot be shown, the template tap still has to open the preview.
        assertEquals(OpenVideoActivity.class, next(activity));
    }

    @Test
    public void tryNowRefusedPointsToAppSettings() throws Exception {
        // The preview is built on its own and no permissions are granted, so its camera tap has to
        // go through Dexter.
        Intent preview = new Intent(app, OpenVideoActivity.class).putExtra("imagePath", R.raw.hel1);
        OpenVideoActivity video = Robolectric.buildActivity(OpenVideoActivity.class, preview).setup().get();
        video.findViewById(R.id.controlsLayout).performClick();
        idle(1);
        // No camera: the permission request comes up instead, and the user refuses.
        Intent ask = shadowOf(video).getNextStartedActivity();
        assertEquals(com.karumi.dexter.DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Dexter's activity was the only start, so nothing else is queued yet.
        assertNull(next(video));
        com.karumi.dexter.DexterActivity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, ask).setup().get();
        idle(1);
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Builds a result that denies every permission Dexter asked for and replies with Dexter's
        // own request code, as the system dialog would.
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, refused);
        idle(1);

        // Drains any remaining recorded starts, so the next read after the dialog sees only the
        // intent its button starts.
        while (shadowOf(video).getNextStartedActivity() != null) {
            // the system permission prompt
        }
        android.app.AlertDialog denied = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(denied.isShowing());
        // The positive button of the denial dialog must lead to the app's details page in system
        // settings.
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent settings = shadowOf(video).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void permissionRequestIsDeclared() throws Exception {
        // Robolectric starts undeclared activities; a device does not.
        app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, com.karumi.dexter.DexterActivity.class), 0);
        List<String> declared = java.util.Arrays.asList(app.getPackageManager().getPackageInfo(
                app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Each permission that PermissionHelper requests must appear in the manifest's requested
        // list. The assertion message names the one that is missing.
        for (String permission : PermissionHelper.permissionsToRequest()) {
            assertTrue(permission, declared.contains(permission));
        }
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        NewActivity activity = start();
        shadowOf(app).grantPermissions(PERMISSIONS);

        activity.findViewById(R.id.imageOne).performClick();
        assertEquals(Subscription2Activity.class, next(activity));
        activity.findViewById(R.id.contentLayout).performClick();
        assertEquals(SavedImages.class, next(activity));
        activity.findViewById(R.id.emptyLayout).performClick();
        assertEquals(Setting.class, next(activity));
        // Waits past the two-second click guard tested below, so a guard raised by the earlier
        // taps cannot swallow the camera tap.
        idle(3);
        activity.findViewById(R.id.emptyImage).performClick();
        assertEquals(WarpScanActivity.class, next(activity));

        activity.findViewById(R.id.imageTwo).performClick();
        // imageTwo brings up the rating sheet as a BottomSheetDialog rather than starting an
        // activity.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof BottomSheetDialog);
        assertTrue(rating.isShowing());
    }

    @Test
    public void clickGuardHoldsTapsForTwoSeconds() throws Exception {
        NewActivity activity = start();
        shadowOf(app).grantPermissions(PERMISSIONS);

        activity.findViewById(R.id.emptyImage).performClick();
        assertEquals(WarpScanActivity.class, next(activity));
        // The public isClickable flag is the guard. It drops as soon as the camera opens.
        assertFalse(activity.isClickable);
        // A second tap, on the camera or on settings, does nothing while the guard is up.
        activity.findViewById(R.id.emptyImage).performClick();
        activity.findViewById(R.id.emptyLayout).performClick();
        assertNull(next(activity));

        // Two seconds lift the guard, after which the same tap opens the camera again.
        idle(2);
        assertTrue(activity.isClickable);
        activity.findViewById(R.id.emptyImage).performClick();
        assertEquals(WarpScanActivity.class, next(activity));
    }

    @Test
    public void cameraWithoutPermissionsAsksForThem() throws Exception {
        NewActivity activity = start();
        // With no permissions granted, the camera tap must ask for them through Dexter instead of
        // opening the camera.
        activity.findViewById(R.id.emptyImage).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.karumi.dexter.DexterActivity.class.getName(), ask.getComponent().getClassName());
    }

    @Test
    public void overlayPromptComesOnSecondLaunchAndItsAnswerIsKept() {
        // First launch only records that the home screen was seen.
        assertNull(start().dialog);

        // Second launch: no overlay permission, so the prompt is shown; cancel answers it.
        Dialog prompt = start().dialog;
        // Every start() builds a new activity over the same application, so default preferences
        // persist between these launches.
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.cancel).performClick();
        idle(1);
        assertFalse(prompt.isShowing());
        // Cancel stores is_ad_enabled as true. Reading it with a default of false makes a missing
        // key fail.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_ad_enabled", false));

        // Third launch: the kept answer means no prompt.
        assertNull(start().dialog);
        // The third launch loads the stored answer into the static AppState.isAdEnabled.
        assertTrue(AppState.isAdEnabled);
    }

    @Test
    public void overlayAllowOpensSettingsAndReadsTheResult() {
        // With is_first_time already set, the very first build shows the prompt, unlike the first
        // launch in the previous test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_first_time", true).commit();
        NewActivity activity = start();
        Dialog prompt = activity.dialog;
        prompt.findViewById(R.id.allow).performClick();
        assertFalse(prompt.isShowing());

        // Allow starts the overlay settings screen for a result, so the intent is read from the
        // for-result record.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted first and the result is delivered afterwards, so the
        // activity's result handler sees canDrawOverlays as true.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        idle(1);
        assertEquals("Overlay Permission Granted", ShadowToast.getTextOfLatestToast());
        assertTrue(AppState.isAdEnabled);
    }

    @Test
    public void lockScreenServiceIsStartedAndGoesForeground() {
        start();
        // Starting the home screen queues a start of ServiceClass on the application.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceClass.class.getName(), started.getComponent().getClassName());

        ServiceController<ServiceClass> controller = Robolectric.buildService(ServiceClass.class, started).create();
        // The service is started with flags 0 and start id 1. The assertion then requires that
        // handling this command put it in the foreground with a notification.
        controller.startCommand(0, 1);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void backShowsRatingUntilRatedThenAsksToExit() {
        NewActivity activity = start();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // Note the key IsFirstTime, with a different case from is_first_time. Once it is set, the
        // back press shows the exit AlertDialog instead of the rating sheet.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IsFirstTime", true).commit();
        NewActivity rated = start();
        rated.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Confirming the exit dialog finishes the home screen.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(rated.isFinishing());
    }
}
