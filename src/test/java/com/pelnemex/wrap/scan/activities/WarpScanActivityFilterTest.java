/*
 * Checks the filter camera screen under native graphics. It starts WarpScanActivityFilter with
 * camera permission granted and a filter id extra, then confirms which filter is active and the
 * title it shows. It then hands one hand-built YUV_420_888 frame straight to the screen's
 * ImageAnalyzer and reads back the bitmap shown in the result view. The YuvImage shadow from
 * WarpScanActivityTest is installed, so any YuvImage JPEG encoding on that path runs in Java.
 * FakeProxy and FakeImage give a frame with uniform planes and the sizes and strides of 4:2:0
 * data.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.Image;
import android.os.Looper;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WarpScanActivityTest.ShadowYuvImage.class)
public class WarpScanActivityFilterTest {

    /**
     * Started with a filter id, the screen applies it; a camera frame given to its analyzer is
     * shown turned to portrait in the result view.
     */
    @Test
    public void showsTheCameraFramesOfTheChosenFilter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarpScanActivityFilter.class)
                .putExtra("raw", R.id.filter12);
        WarpScanActivityFilter activity = Robolectric.buildActivity(WarpScanActivityFilter.class, intent).setup().get();
        // Runs what setup posted to the main thread before the filter state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.filter12, activity.filterController.filterId);
        assertEquals("wavy", activity.getTitle().toString());

        // Robolectric has no camera: feed one 64x48 YUV_420_888 frame to the screen's analyzer.
        FakeProxy proxy = new FakeProxy(64, 48);
        // Called on the test thread; the checks that follow expect the result view to be set by
        // the time analyze returns.
        activity.new ImageAnalyzer().analyze(proxy);

        Bitmap shown = ((BitmapDrawable) activity.binding.resultImageView.getDrawable()).getBitmap();
        assertEquals(48, shown.getWidth());
        // A 64 x 48 landscape frame is shown 48 wide and 64 high, turned a quarter turn to
        // portrait.
        assertEquals(64, shown.getHeight());
        // The analyzer must close the proxy it was handed.
        assertTrue(proxy.closed);
    }

    static final class FakeProxy implements ImageProxy {
        final FakeImage image;
        boolean closed;

        FakeProxy(int width, int height) {
            image = new FakeImage(width, height);
        }

        @Override public void close() { closed = true; }
        @Override public Rect getCropRect() { return new Rect(0, 0, image.width, image.height); }
        @Override public void setCropRect(Rect rect) { }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return image.height; }
        @Override public int getWidth() { return image.width; }
        /**
         * With no plane proxies and no image info, the pixels can be reached only through
         * getImage.
         */
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return null; }
        @Override public Image getImage() { return image; }
    }

    static final class FakeImage extends Image {
        final int width;
        final int height;
        final Plane[] planes;

        FakeImage(int width, int height) {
            this.width = width;
            this.height = height;
            // The Y plane is width x height at a row stride of width, and U and V are each a
            // quarter of that at half the stride, as 4:2:0 subsampling gives. For 64 x 48 that is
            // 3072 luma bytes and 768 bytes per chroma plane, with a stride of 32.
            planes = new Plane[] {plane(width * height, width, 0x80), plane(width * height / 4, width / 2, 0x40),
                    plane(width * height / 4, width / 2, 0xC0)};
        }

        private static Plane plane(int size, int rowStride, int value) {
            byte[] bytes = new byte[size];
            Arrays.fill(bytes, (byte) value);
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                // wrap makes a new buffer over the same array on each call, so every read starts
                // at position 0 however far an earlier reader advanced.
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
