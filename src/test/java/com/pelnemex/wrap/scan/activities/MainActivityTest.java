/*
 * Exercises MainActivity under Robolectric: the theme rows built after Splash has run, clicks that
 * start other screens, the overlay prompt on a second launch and the bottom bar that follows
 * scrolling. setUp gives every test the same start: overlay permission denied, no interstitial and
 * ads off. The helpers build and idle activities. next() pops the last recorded start and turns it
 * into a Class for direct comparison. Tests that read rows call appStart before building
 * MainActivity.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;
import com.pelnemex.wrap.scan.newdesign.SeeAllVideoActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.rating.ActivityUtils;
import app.rating.AppState;

/** The older home MainActivity (job 7), reached from My Creations' back at task root. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Granted in buttonsOpenTheirScreens before the camera taps, which are expected to start
     * WarpScanActivity.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with overlay permission refused, the state in which the second-launch
        // test expects its prompt.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityUtils.interstitialAd = null;
        AppState.isAdEnabled = false;
    }

    /**
     * idleFor advances the main looper's clock and runs posted and delayed work that falls due
     * within that span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The app's start (Splash) fetches the remote settings that name the theme rows. */
    private void appStart() {
        Robolectric.buildActivity(Splash.class, new Intent(app, Splash.class)).setup();
        idle(6);
    }

    private MainActivity start() {
        // One second after setup lets work posted from the activity's creation run before the test
        // reads its views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle(1);
        return activity;
    }

    private static Class<?> next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no start was recorded; otherwise it returns the class named by the
        // component, which must be loadable in the test classpath.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void backFromMyCreationsAtTaskRootOpensThemeRows() throws Exception {
        appStart();
        SavedImages creations = Robolectric.buildActivity(SavedImages.class, new Intent(app, SavedImages.class)).setup().get();
        creations.onBackPressed();
        Intent home = shadowOf(creations).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(creations.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle(1);
        RecyclerView rows = activity.findViewById(R.id.categoryRecycler);
        // The seven titles, in this order, are what the rows must show. Each inner list must hold
        // as many items as filterByCategory returns for that title.
        String[] titles = {"Trendy", "Halloween", "Couple", "Funny", "Challenge", "Christmas", "Scary"};
        assertEquals(titles.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so all
            // seven rows must be bound after the one-second idle.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textneon)).getText().toString());
            RecyclerView items = row.findViewById(R.id.innerRecyclerView);
            assertEquals(ActivityUtils.filterByCategory(titles[i]).size(), items.getAdapter().getItemCount());
        }
    }

    @Test
    public void themeOpensPreviewAndSeeAllOpensItsCategory() throws Exception {
        appStart();
        MainActivity activity = start();
        RecyclerView rows = activity.findViewById(R.id.categoryRecycler);
        View trendy = rows.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView items = trendy.findViewById(R.id.innerRecyclerView);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The first Trendy item must carry the raw resource id fun1 as the int extra "imagePath";
        // 0 is what comes back when the extra is absent.
        assertEquals(R.raw.fun1, preview.getIntExtra("imagePath", 0));

        View halloween = rows.findViewHolderForAdapterPosition(1).itemView;
        halloween.findViewById(R.id.seeAll).performClick();
        Intent seeAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeAllVideoActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals("Halloween", seeAll.getStringExtra("type"));

        SeeAllVideoActivity all = Robolectric.buildActivity(SeeAllVideoActivity.class, seeAll).setup().get();
        idle(1);
        assertEquals("Halloween", ((TextView) all.findViewById(R.id.titleText)).getText().toString());
        RecyclerView grid = all.findViewById(R.id.recyclerView);
        // The Halloween grid holds six items, and position 1, the second item, opens hel2.
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgSeeAll).performClick();
        Intent second = shadowOf(all).getNextStartedActivity();
        assertEquals(OpenVideoActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(R.raw.hel2, second.getIntExtra("imagePath", 0));
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity activity = start();
        shadowOf(app).grantPermissions(PERMISSIONS);

        activity.findViewById(R.id.cameraCardView).performClick();
        assertEquals(WarpScanActivity.class, next(activity));
        activity.findViewById(R.id.purchase).performClick();
        assertEquals(Subscription2Activity.class, next(activity));
        activity.findViewById(R.id.galleryCardView).performClick();
        assertEquals(SavedImages.class, next(activity));
        // The gallery tap holds the guarded buttons for two seconds.
        activity.findViewById(R.id.settings).performClick();
        // Null here shows that the settings tap, made within two seconds of the gallery tap, was
        // ignored; after idle(3) the same tap starts Setting.
        assertNull(next(activity));
        idle(3);
        activity.findViewById(R.id.settings).performClick();
        assertEquals(Setting.class, next(activity));
        // Idled again so the warp-camera tap falls outside any hold left by the previous click.
        idle(3);
        activity.findViewById(R.id.openWarpCamera).performClick();
        assertEquals(WarpScanActivity.class, next(activity));

        activity.findViewById(R.id.rateUs).performClick();
        // getLatestDialog returns the most recently created dialog, which must be a
        // BottomSheetDialog that is showing.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof BottomSheetDialog);
        assertTrue(rating.isShowing());
    }

    @Test
    public void overlayDialogOnSecondLaunchAllowOpensSettings() {
        // On the first launch no dialog is made and is_first_time becomes true in the default
        // preferences; the second start() in this test then shows the prompt.
        assertNull(start().dialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_first_time", false));

        MainActivity activity = start();
        Dialog prompt = activity.dialog;
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.allow).performClick();
        assertFalse(prompt.isShowing());
        // The settings screen is started for a result, so it is read from the for-result queue and
        // not from getNextStartedActivity.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The data must be "package:" plus this app's package name, which points the overlay
        // settings page at this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    private static void scrolled(View view) throws Exception {
        // dispatchOnScrollChanged is a hidden ViewTreeObserver method. It is called by reflection
        // so the scroll listeners on the tree run after each scrollTo.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(view.getViewTreeObserver());
    }

    @Test
    public void bottomCameraBarShowsOnlyNearTheEnd() throws Exception {
        appStart();
        MainActivity activity = start();
        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        View bar = activity.findViewById(R.id.bottomLayout);
        // end is the largest scroll offset, found as content height minus viewport height; for
        // example, 2400 px of content in a 1800 px viewport gives 600.
        int end = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        // More than 200 px of range is required so that offset 0 and end are far apart.
        assertTrue("content must be taller than the screen", end > 200);

        scroll.scrollTo(0, 0);
        scrolled(scroll);
        assertEquals(View.GONE, bar.getVisibility());
        scroll.scrollTo(0, end);
        scrolled(scroll);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
