/*
 * Builds the preview screen with a 480x640 red bitmap placed in its capture state before setup, as
 * a photo result with an empty path, then checks both buttons. Save must write a new JPEG after
 * the existing numbered files and open SavedImages; delete must open WarpScanActivity; both finish
 * the screen and clear the shared bitmap.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.rating.AppState;

/** The preview of a warp result: save into the TimeWrapScan folder, or discard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest {
    private ImagePreviewActivity preview;
    private File folder;

    /** The capture screen hands over its result and opens the preview the way it does at the edge. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The test reads and fills the same folder the activity saves into.
        folder = AppState.getVideoFolder(app);
        Bitmap result = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.RED);
        Intent intent = new Intent(app, ImagePreviewActivity.class).putExtra("check", false).putExtra("path", "");
        ActivityController<ImagePreviewActivity> controller = Robolectric.buildActivity(ImagePreviewActivity.class, intent);
        // Capture state is set between build and setup so onCreate already sees a still image
        // rather than a video.
        controller.get().getCaptureState().videoMode = false;
        controller.get().getCaptureState().bitmap = result;
        preview = controller.setup().get();
    }

    @Test
    public void saveWritesTheNextFreeImageNumberAndOpensMyCreations() throws Exception {
        // Every number the save may start from is taken: none is replaced, the next one is used.
        for (int n = 0; n < 10000; n++) {
            // Each placeholder is empty, so a length of 0 afterwards proves it was not
            // overwritten.
            assertTrue(new File(folder, "Image-" + n + ".jpg").createNewFile());
        }
        preview.getBinding().save.performClick();
        // Idles the main looper so work posted by the save click runs before the file is read.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(folder, "Image-10000.jpg");
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        Bitmap written = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(written);
        assertEquals(480, written.getWidth());
        int pixel = written.getPixel(240, 320);
        // JPEG is lossy, so the centre pixel is checked as near red, within 15 per channel, not as
        // an exact value.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15 && Color.blue(pixel) < 15);
        for (int n = 0; n < 10000; n++) {
            assertEquals(0, new File(folder, "Image-" + n + ".jpg").length());
        }
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(SavedImages.class.getName(), next.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        assertNull(preview.getAppData().bitmap);
    }

    @Test
    public void discardReturnsToCaptureAndKeepsNoFile() {
        preview.getBinding().delete.performClick();

        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(WarpScanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        assertNull(preview.getAppData().bitmap);
        // Discard leaves the save folder without any file.
        assertEquals(0, folder.list().length);
    }
}
