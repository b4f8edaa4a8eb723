/*
 * Exercises the warp capture screen with synthetic camera frames. setUp builds the screen and
 * resets the scan flags; the tests tap buttons and then feed generated frames to a FrameAnalyzer
 * to move the scan. The slit-scan test checks, pixel by pixel, that every pair of result lines
 * came from the frame fed at that step and from the matching place in it, since grey() encodes
 * both. The remaining tests cover the countdown timer, lens switching, torch and exposure sent to
 * a proxy Camera, and video mode, where a MediaRecorder records the result view until the scan
 * reaches its edge.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * The warp capture screen. Robolectric has no camera, so the frames are fed to the screen's own
 * FrameAnalyzer as YUV_420_888 ImageProxy frames, the format the analysis use case delivers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WarpScanActivityTest.ShadowYuvImage.class)
public class WarpScanActivityTest {
    private static final int FRAME_W = 640, FRAME_H = 480; // sensor orientation, turned to 480 x 640

    private WarpScanActivity activity;

    /** Opens the screen as the app does, with the shared state as a fresh process has it. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WarpScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarpScanActivity.class)).setup().get();
        // Tests that loop call setUp again for each pass and rely on these resets to undo the
        // previous pass's taps.
        activity.getScanState().videoMode = false;
        activity.getScanState().timerEnabled = false;
        activity.getScanState().torchOn = false;
        activity.getScanState().bitmap = null;
        // Lets work posted during setup finish so the screen is idle before a test taps it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The grey of the portrait pixel at distance `along` from the start of the scan in frame k: a
     * level of its own per frame plus a slope along the scan, so each result line tells both the
     * frame and the place in it that it was copied from.
     */
    private static int grey(int k, int along) {
        // For example, frame k=3 has the level (12 % 7) * 20 = 100, so its pixel at along=80 reads
        // 20 + 100 + 10 = 130. The level repeats every 7 frames. along/8 adds at most 79 for along
        // up to 639, so values stay within 20..219 and fit an unsigned byte.
        return 20 + (k * 4 % 7) * 20 + along / 8;
    }

    @Test
    public void framesBuildTheWarpLineByLineAndTheEdgeOpensThePreview() {
        // tab 0: the line moves down, rows come from successive frames; tab 1: it moves right.
        for (int tab = 0; tab < 2; tab++) {
            setUp();
            activity.binding.selectionTabs.getTabAt(tab).select();
            activity.binding.camera.performClick();
            assertTrue(activity.capturing);
            WarpScanActivity.FrameAnalyzer analyzer = activity.new FrameAnalyzer();
            // Each frame adds two result lines: tab 0 covers the 640 portrait rows and tab 1 the
            // 480 portrait columns, so 320 or 240 frames fill the result.
            int steps = (tab == 0 ? 640 : 480) / 2;
            for (int k = 0; k < steps; k++) {
                analyzer.analyze(frame(k, tab == 0));
            }
            assertNull("no preview before the edge", shadowOf(activity).getNextStartedActivity());
            // One frame beyond the full count makes the scan reach its edge and start the preview.
            analyzer.analyze(frame(0, tab == 0));

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
            // check is false for a still result; the video test expects true, along with a path.
            assertFalse(next.getBooleanExtra("check", true));
            assertTrue(activity.isFinishing());
            Bitmap result = activity.getAppData().bitmap;
            assertNotNull(result);
            for (int k = 0; k < steps; k++) {
                for (int across : new int[] {1, 200, 470}) {
                    for (int line = 2 * k; line < 2 * k + 2; line++) {
                        // On tab 0 a line is a row and on tab 1 it is a column; across samples
                        // three points along each line.
                        int pixel = tab == 0 ? result.getPixel(across, line) : result.getPixel(line, across);
                        assertEquals("tab " + tab + " line " + line, grey(k, line), Color.green(pixel), 4);
                    }
                }
            }

            // The preview shows the shared result.
            ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
            assertEquals(View.VISIBLE, preview.getBinding().resultImageView.getVisibility());
            assertEquals(View.INVISIBLE, preview.getBinding().videoView.getVisibility());
            // Must be the very same object: the preview shows the bitmap the scan left in the
            // shared app data.
            assertTrue(preview.getAppData().bitmap == result);
        }
    }

    @Test
    public void timerOptionCountsDownBeforeTheScan() {
        int[] seconds = {3, 5, 10};
        for (int i = 0; i < seconds.length; i++) {
            setUp();
            activity.binding.timer.performClick();
            assertEquals(View.VISIBLE, activity.binding.optionsTimer.getVisibility());
            View[] buttons = {activity.binding.threeSec, activity.binding.fiveSec, activity.binding.tenSec};
            // Each pass reopens the screen and chooses one of the three durations.
            buttons[i].performClick();
            assertEquals(View.GONE, activity.binding.optionsTimer.getVisibility());
            assertEquals(seconds[i] + "s", ShadowToast.getTextOfLatestToast());

            activity.binding.camera.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.binding.cameraTimer.getVisibility());
            assertEquals(String.valueOf(seconds[i]), activity.binding.cameraTimer.getText().toString().trim());
            // Half a second before the countdown ends, the scan must not have started yet; for 3 s
            // this idles to 2.5 s, and the next step reaches 3.5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds[i] * 1000L - 500));
            assertFalse("scan waits for the countdown", activity.capturing);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(activity.capturing);
            assertEquals(View.GONE, activity.binding.cameraTimer.getVisibility());
        }
    }

    @Test
    public void torchLensAndExposureControls() {
        // Lens: the switch flips the lens and binds the use cases again on the new one.
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.lensFacing);
        activity.binding.switchCamera.performClick();
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.lensFacing);
        // The selector follows the lens field each time the switch flips it.
        assertEquals(Integer.valueOf(CameraSelector.LENS_FACING_BACK), activity.cameraSelector.getLensFacing());
        activity.binding.switchCamera.performClick();
        assertEquals(Integer.valueOf(CameraSelector.LENS_FACING_FRONT), activity.cameraSelector.getLensFacing());

        // Torch and exposure go to the bound camera's control.
        List<String> calls = new ArrayList<>();
        // A proxy camera records the torch and exposure calls instead of passing them to hardware.
        activity.camera = camera(true, calls);
        activity.binding.cameraFlash.performClick();
        assertTrue(activity.getScanState().torchOn);
        activity.binding.cameraFlash.performClick();
        assertFalse(activity.getScanState().torchOn);
        // Seek bar progress 4 reaches the control unchanged as exposure index 4.
        activity.binding.seekBar.setProgress(4);
        // Order matters: the two torch clicks come first, then the exposure change.
        assertEquals(Arrays.asList("enableTorch true", "enableTorch false", "setExposureCompensationIndex 4"), calls);

        // A lens without flash unit only says so.
        calls.clear();
        activity.camera = camera(false, calls);
        activity.binding.cameraFlash.performClick();
        assertFalse(activity.getScanState().torchOn);
        assertTrue(calls.isEmpty());
        // The message names the front lens because two switches above left lensFacing on the front
        // again.
        assertEquals("Your front camera doesn't support flash", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoModeRecordsTheResultViewUntilTheEdge() throws Exception {
        activity.binding.VideoCamera.performClick();
        assertTrue(activity.getScanState().videoMode);
        activity.binding.selectionTabs.getTabAt(1).select();
        activity.binding.camera.performClick();
        for (int i = 0; i < 100 && !activity.recording; i++) { // the recorder starts on a background thread
            Thread.sleep(50);
        }
        assertTrue(activity.recording);
        // Cast so Robolectric's shadow can report the recorder's state, video source and output
        // path.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) activity.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.VideoSource.SURFACE, recorder.getVideoSource());
        String videoPath = activity.getCaptureState().getVideoPath();
        assertTrue(videoPath.endsWith(".mp4") && videoPath.contains("/TimeWrapScan/"));
        assertEquals(videoPath, recorder.getOutputPath());
        // The recorder is pointed at the result view's layout, so the video shows the scan as it
        // is built.
        assertTrue(activity.recorder.bottomView == activity.binding.layoutResultantImage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // recording goes on while the looper runs

        WarpScanActivity.FrameAnalyzer analyzer = activity.new FrameAnalyzer();
        // Tab 1 fills 480 columns at two per frame: frames 0..239 fill it and frame 240 reaches
        // the edge, 241 calls in all.
        for (int k = 0; k <= 480 / 2; k++) {
            analyzer.analyze(frame(k, false));
        }
        assertFalse(activity.recording);
        // Reaching the edge stops the recording and releases the recorder before the preview
        // starts.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("check", false));
        assertEquals(videoPath, next.getStringExtra("path"));

        // The preview plays the recorded video.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, preview.getBinding().videoView.getVisibility());
        assertEquals(videoPath, shadowOf(preview.getBinding().videoView).getVideoPath());
    }

    /**
     * Builds a Camera from dynamic proxies. getCameraControl and getCameraInfo return the two
     * proxies made here, and every other method returns null. The control logs each call as its
     * name and first argument, for example "enableTorch true". The info answers hasFlashUnit with
     * hasFlash.
     */
    private static Camera camera(boolean hasFlash, List<String> calls) {
        CameraControl control = (CameraControl) Proxy.newProxyInstance(CameraControl.class.getClassLoader(),
                new Class<?>[] {CameraControl.class}, (p, m, args) -> {
                    calls.add(m.getName() + " " + args[0]);
                    return null;
                });
        CameraInfo info = (CameraInfo) Proxy.newProxyInstance(CameraInfo.class.getClassLoader(),
                new Class<?>[] {CameraInfo.class}, (p, m, args) -> m.getName().equals("hasFlashUnit") ? hasFlash : null);
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[] {Camera.class},
                (p, m, args) -> m.getName().equals("getCameraControl") ? control
                        : m.getName().equals("getCameraInfo") ? info : null);
    }

    /**
     * Analysis frame k in sensor orientation, YUV_420_888 with neutral chroma. The front lens's
     * frame is turned and flipped into portrait, so portrait row r is sensor column 639 - r and
     * portrait column c is sensor row 479 - c.
     */
    private static ImageProxy frame(int k, boolean down) {
        byte[] y = new byte[FRAME_W * FRAME_H];
        for (int row = 0; row < FRAME_H; row++) {
            for (int col = 0; col < FRAME_W; col++) {
                // With down, the value depends only on the column, and along = 639 - col is
                // exactly the portrait row that column becomes. Otherwise it depends only on the
                // row, and along = 479 - row is the portrait column. Either way, a portrait line
                // is uniform across.
                y[row * FRAME_W + col] = (byte) grey(k, down ? FRAME_W - 1 - col : FRAME_H - 1 - row);
            }
        }
        byte[] chroma = new byte[FRAME_W * FRAME_H / 4];
        // 128 gives zero chroma offset, so the decoded red, green and blue all equal luma, which
        // lets the test read green as luma.
        Arrays.fill(chroma, (byte) 128);
        // The V plane gets its own copy, so the two chroma planes share no buffer.
        Image image = new YuvFrame(new ByteBuffer[] {ByteBuffer.wrap(y), ByteBuffer.wrap(chroma), ByteBuffer.wrap(chroma.clone())});
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (p, m, args) -> {
                    switch (m.getName()) {
                        case "getFormat": return ImageFormat.YUV_420_888;
                        case "getImage": return image;
                        case "getWidth": return FRAME_W;
                        case "getHeight": return FRAME_H;
                        case "getCropRect": return new Rect(0, 0, FRAME_W, FRAME_H);
                        default: return null;
                    }
                });
    }

    private static final class YuvFrame extends Image {
        private final Plane[] planes;

        YuvFrame(ByteBuffer[] buffers) {
            planes = new Plane[buffers.length];
            for (int i = 0; i < buffers.length; i++) {
                ByteBuffer buffer = buffers[i];
                // The row stride is 640 for luma and 320 for each chroma plane, with a pixel
                // stride of 1, so chroma is planar rather than interleaved.
                int stride = i == 0 ? FRAME_W : FRAME_W / 2;
                planes[i] = new Plane() {
                    @Override public int getRowStride() { return stride; }
                    @Override public int getPixelStride() { return 1; }
                    // Returns the same buffer object on every call, so its position carries over
                    // between reads.
                    @Override public ByteBuffer getBuffer() { return buffer; }
                };
            }
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return FRAME_W; }
        @Override public int getHeight() { return FRAME_H; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    /** Robolectric has no native YuvImage JPEG encoder: NV21 to ARGB, then the Bitmap encoder. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        @Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                int[] strides, int quality, OutputStream stream, byte[] storage) {
            int[] argb = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int luma = yuv[offsets[0] + row * strides[0] + col] & 255;
                    // NV21 stores V then U, interleaved once per 2 x 2 block, and col & ~1 picks
                    // the pair's even column. For example, col 5 in row 3 reads V at column 4 and
                    // U at column 5 of chroma row 1.
                    int vu = offsets[1] + (row / 2) * strides[1] + (col & ~1);
                    int v = (yuv[vu] & 255) - 128, u = (yuv[vu + 1] & 255) - 128;
                    // Standard full-range YUV-to-RGB coefficients; with U and V at 128 all three
                    // channels equal luma.
                    argb[row * width + col] = 0xFF000000 | clamp(luma + 1.402f * v) << 16
                            | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
                }
            }
            // Encodes through Bitmap.compress, which native graphics mode supports, writing into
            // the caller's stream.
            return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(float value) {
            // Clamps, then rounds to nearest: 130.6 becomes 131 and -3 becomes 0.
            return value < 0 ? 0 : value > 255 ? 255 : (int) (value + 0.5f);
        }
    }
}
