/*
 * Tests the filter camera screen reached from the filter grid, under native graphics. Before each
 * test it waits for the Koin context the screen's view model needs, and after each test it stops
 * Koin so the next application can start its own. openFromGrid taps a grid cell and builds
 * MainFilterActivity from the intent that tap starts. The tests check the filter passed to the
 * preview and its replacement from the menu, and torch toggling driven by ShadowCamera's
 * flash-mode lists. They also check a timed capture that writes a JPEG under the next free file
 * name, and the camera permission request.
 */
package com.pelnemex.wrap.scan.filter.filterutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import com.pelnemex.wrap.scan.filter.ui.InitialActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFilterActivityTest {

    @Before
    public void waitForKoin() throws InterruptedException {
        // AppClass.onCreate starts Koin on Dispatchers.IO; `by viewModel()` needs it.
        for (int i = 0; i < 100 && GlobalContext.INSTANCE.getOrNull() == null; i++) {
            Thread.sleep(50);
        }
        // Gives up after 100 waits of 50 ms, about five seconds, and fails if Koin is still
        // absent.
        assertNotNull("Koin was not started", GlobalContext.INSTANCE.getOrNull());
    }

    @After
    public void stopKoin() {
        // Each test gets a new AppClass, which starts its own Koin.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens the filter camera the way the grid does: a tap on the grid's cell at position. */
    private static MainFilterActivity openFromGrid(int position) {
        InitialActivity grid = Robolectric.buildActivity(InitialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InitialActivity.class)).setup().get();
        // Idles so the grid's cells are laid out before one is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        grid.rvFilters.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        // Built from the grid's own intent, so the extras the grid adds reach the screen; the idle
        // that follows runs what setup posted.
        MainFilterActivity activity = Robolectric.buildActivity(MainFilterActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The chosen filter reaches the preview, and a filter menu item replaces it. */
    @Test
    public void menuItemChangesTheFilterOfThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainFilterActivity activity = openFromGrid(1);
        // Cell 1 carries filter8, which shows the title chromatic.
        assertEquals(R.id.filter8, activity.getCameraPreview().filterId);
        assertEquals("chromatic", activity.getTitle().toString());
        // The camera preview is attached to a TextureView in the container.
        assertTrue(activity.getBinding().container.getChildCount() > 0);

        // Supplies a MenuBuilder to onCreateOptionsMenu as the framework would, then selects
        // filter9 through the options-panel path.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem deform = menu.findItem(R.id.filter9);
        assertNotNull(deform);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, deform);

        assertEquals(R.id.filter9, activity.getCameraPreview().filterId);
    }

    /** The flash button turns the torch on and off, and leaves a lens without torch as it is. */
    @Test
    public void flashTogglesTheTorchWhereTheLensHasOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainFilterActivity activity = openFromGrid(0);
        // Marks a texture as available by hand so the preview has a camera whose parameters the
        // test can edit.
        activity.getCameraPreview().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 48);
        Camera camera = activity.getCameraPreview().camera;
        Camera.Parameters params = camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(params)).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF);
        // The edited parameters are written back so the camera reports only the off mode, leaving
        // the flash click no torch to switch to.
        camera.setParameters(params);
        activity.getBinding().cameraFlash.performClick();
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        params = camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(params)).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
        // With torch supported, the first click turns it on and the next turns it off.
        activity.getBinding().cameraFlash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        activity.getBinding().cameraFlash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    /** The 3 s timer counts down, then saves the preview's current frame as a JPEG, keeping earlier captures. */
    @Test
    public void timedCaptureSavesTheFrameAsJpeg() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainFilterActivity activity = openFromGrid(0);
        File folder = new File(activity.getExternalFilesDir(null), "TimeWrapScan");
        assertTrue(folder.mkdirs());
        // Pre-creates empty files Image-0 to Image-9999, so the capture has to take the first free
        // number, 10000, and leave these alone.
        for (int n = 0; n < 10000; n++) {
            assertTrue(new File(folder, "Image-" + n + ".jpg").createNewFile());
        }
        // Robolectric has no camera frames: hand the view model a frame as CameraPreview does.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // Gives the view model a red 64 x 48 frame to save.
        activity.getViewModel().setBitmap(frame);

        activity.getBinding().timer.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().optionsTimer.getVisibility());
        activity.getBinding().threeSec.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After 100 ms the countdown shows its first value.
        assertEquals("3", activity.getBinding().cameraTimer.getText().toString());

        // Four seconds covers the 3 s countdown and what follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.getBinding().cameraTimer.getVisibility());
        for (int n = 0; n < 10000; n++) {
            // Every earlier file is still empty, so none was overwritten.
            assertEquals(0, new File(folder, "Image-" + n + ".jpg").length());
        }
        try (FileInputStream in = new FileInputStream(new File(folder, "Image-10000.jpg"))) {
            // JPEG start-of-image marker
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** Without the camera permission the screen asks for it and starts the preview once granted. */
    @Test
    public void previewStartsOnceTheCameraPermissionIsGranted() {
        MainFilterActivity activity = openFromGrid(0);
        // No permission was granted in this test, so setup must have requested it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 101 is the one the grant below answers.
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // No preview view exists until the grant arrives.
        assertEquals(0, activity.getBinding().container.getChildCount());

        // Calls the result handler directly, as the framework would after the user grants, and
        // that attaches the TextureView.
        activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.getBinding().container.getChildAt(0) instanceof TextureView);
    }
}
