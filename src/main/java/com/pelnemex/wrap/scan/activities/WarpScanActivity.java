/*
 * Builds a time-warp scan image from the live camera. Each camera frame is turned into a bitmap.
 * While a capture is active, a strip at a moving offset is copied from each frame into an
 * accumulating image, so the picture freezes line by line as a scan line sweeps down or right.
 * onCreate wires up the preview, the frame analyzer and the controls. startWarp arms a capture
 * and, in video mode, starts a recorder; FrameAnalyzer advances the offset each frame and, once
 * the offset reaches the frame edge, hands the result to ImagePreviewActivity. The analyzer runs
 * on the main executor, so it shares the public warp fields with the view listeners and lifecycle
 * callbacks on a single thread.
 */
package com.pelnemex.wrap.scan.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.AppClass;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import databinding.ActivityMainWrapImageBinding;
import app.ui.click.FlashClickListener;
import app.ui.click.ScanOptionClickListener;
import app.ui.click.TimerOptionClickListener;
import app.ui.click.WarpScanClickListener;
import app.ui.click.BaseActivity;
import app.rating.ActivityUtils;
import app.rating.AppState;
import app.rating.RemoteConfigFetcher;
import util.VideoRecorder;

public class WarpScanActivity extends BaseActivity implements CameraXConfig.Provider {
    public ActivityMainWrapImageBinding binding;
    public PreviewView previewView;

    public Camera camera;
    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public CameraSelector cameraSelector;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    /**
     * Set up only by startWarp in video mode; stopRecording and the error listener stop or release
     * it.
     */
    public VideoRecorder recorder;
    /**
     * True while a scan is sweeping; the analyzer only cuts slices and advances warpOffset while
     * this is set.
     */
    public boolean capturing = false;
    public int lensFacing = CameraSelector.LENS_FACING_FRONT;
    /**
     * Pixel row (direction 1) or column (direction 2) of the current slice, advanced by 2 per
     * analyzed frame during capture.
     */
    public int warpOffset = 0;
    /**
     * Thickness in pixels of each copied strip; startWarp sets it to 2, matching the per-frame
     * step so strips tile without gaps.
     */
    public int sliceSize = 60;
    /**
     * Size of the accumulated image and of the frames requested from the preview; the sweep ends
     * when warpOffset reaches the height (direction 1) or the width (direction 2).
     */
    public int targetWidth = 480, targetHeight = 640;
    public Bitmap warpBitmap = null, sliceBitmap = null;
    // 1: scan line moves down, 2: scan line moves right
    public int warpDirection = 1;
    /**
     * Set true on the background thread only after the recorder has started, so onBackPressed only
     * stops a recorder that is actually running.
     */
    public boolean recording = false;
    public ProcessCameraProvider cameraProvider;
    /**
     * Video file path passed to ImagePreviewActivity as the "path" extra; it stays empty unless a
     * video capture was set up.
     */
    public String outputPath = "";
    public static final int DEFAULT_MODE = 0;

    /**
     * Receives each analysis frame, gets a display bitmap for it, extends the warp image during
     * capture, and finishes the capture when the offset reaches the edge.
     */
    public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void analyze(@NonNull ImageProxy image) {
            Bitmap bitmap;
            // Fast path: when the preview is streaming into a TextureView, which the COMPATIBLE
            // mode set in onCreate uses, the shown frame is read back already scaled to
            // targetWidth by targetHeight.
            if (previewView.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING
                    && previewView.getChildAt(0).getClass() == TextureView.class) {
                bitmap = ((TextureView) previewView.getChildAt(0)).getBitmap(targetWidth, targetHeight);
            } else if (image.getFormat() == ImageFormat.YUV_420_888) {
                // Fallback path: the YUV planes are packed into one byte array, compressed to JPEG
                // at quality 75, decoded back to a bitmap and rotated 90 degrees.
                Image mediaImage = image.getImage();
                Objects.requireNonNull(mediaImage);
                Image.Plane[] planes = mediaImage.getPlanes();
                ByteBuffer yBuffer = planes[0].getBuffer();
                ByteBuffer uBuffer = planes[1].getBuffer();
                ByteBuffer vBuffer = planes[2].getBuffer();
                int ySize = yBuffer.remaining();
                int uSize = uBuffer.remaining();
                int vSize = vBuffer.remaining();
                // Y plane followed by interleaved V/U data, as NV21
                byte[] nv21 = new byte[ySize + uSize + vSize];
                yBuffer.get(nv21, 0, ySize);
                vBuffer.get(nv21, ySize, vSize);
                uBuffer.get(nv21, ySize + vSize, uSize);
                YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, mediaImage.getWidth(), mediaImage.getHeight(), null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 75, out);
                byte[] imageBytes = out.toByteArray();
                Bitmap decoded = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                Objects.requireNonNull(decoded);
                Matrix rotation = new Matrix();
                rotation.setRotate(90);
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, false);
                // The front lens gets an extra vertical flip applied after the rotation.
                if (lensFacing == CameraSelector.LENS_FACING_FRONT && bitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.preScale(1, -1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            } else {
                bitmap = null;
            }
            if (bitmap != null) {
                // Both lens cases test the same bound, so direction 2 keeps going until warpOffset
                // reaches targetWidth for either lens.
                if ((warpOffset < targetHeight && warpDirection == 1)
                        || (warpOffset < targetWidth && warpDirection == 2 && lensFacing == CameraSelector.LENS_FACING_FRONT)
                        || (warpOffset < targetWidth && warpDirection == 2 && lensFacing == CameraSelector.LENS_FACING_BACK)
                ) {
                    if (capturing) {
                        // The warp image can be null here if the state was cleared without
                        // resetWarpBitmap; a fresh transparent one is made before the first slice.
                        if (warpBitmap == null) {
                            resetWarpBitmap();
                        }
                        if (warpDirection == 1) {
                            // Direction 1 copies a full-width horizontal strip starting at row
                            // warpOffset; direction 2 copies a full-height vertical strip starting
                            // at column warpOffset.
                            sliceBitmap = Bitmap.createBitmap(bitmap, 0, warpOffset, targetWidth, sliceSize);
                        } else if (warpDirection == 2) {
                            sliceBitmap = Bitmap.createBitmap(bitmap, warpOffset, 0, sliceSize, targetHeight);
                        }

                        // Draw the new slice onto a copy of the warp image
                        // A new bitmap is drawn each frame instead of drawing into warpBitmap, so
                        // the bitmap last shown in resultImageView is never changed afterwards.
                        Bitmap merged = Bitmap.createBitmap(warpBitmap.getWidth(), warpBitmap.getHeight(), warpBitmap.getConfig());
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(warpBitmap, new Matrix(), null);
                        if (warpDirection == 1) {
                            canvas.drawBitmap(sliceBitmap, 0.0F, warpOffset, null);
                        }
                        if (warpDirection == 2) {
                            canvas.drawBitmap(sliceBitmap, warpOffset, 0.0F, null);
                        }
                        warpBitmap = merged;
                        binding.resultImageView.setImageBitmap(warpBitmap);

                        // Draw the scan line onto the preview frame
                        int lineOffset = warpOffset;
                        Canvas lineCanvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setStrokeWidth(2.0F);
                        paint.setColor(ContextCompat.getColor(WarpScanActivity.this, R.color.lineColor));
                        if (warpDirection == 1) {
                            lineOffset += 5;
                            float position = lineOffset;
                            lineCanvas.drawLine(0.0F, position, bitmap.getWidth(), position, paint);
                        } else if (warpDirection == 2) {
                            lineOffset += 5;
                            float position = lineOffset;
                            lineCanvas.drawLine(position, 0.0F, position, bitmap.getHeight(), paint);
                        }
                        lineCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                        // With a step of 2 and even sizes, the offset lands exactly on the edge.
                        // Example: direction 1 with height 640 reaches 640 after 320 captured
                        // frames, which the equality test in the else branch relies on.
                        warpOffset += 2;
                    }
                    binding.previewViewImage.setImageBitmap(bitmap);
                    // Every path closes the frame; CameraX delivers no further analysis frames
                    // until the current one is closed.
                    image.close();
                } else {
                    if (capturing) {
                        // In video mode, recording stops as soon as the sweep passes the edge.
                        if (getCaptureState().isVideoMode()) {
                            stopRecording();
                        }
                        // The preview screen opens only when the offset matches the edge exactly;
                        // otherwise the capture is just cancelled below.
                        if ((warpOffset == targetHeight && warpDirection == 1) || (warpOffset == targetWidth && warpDirection == 2)) {
                            //start previewActivity
                            if (warpBitmap != null) {
                                // The finished image is passed through the shared capture state,
                                // while the mode flag ("check") and the video path go as intent
                                // extras.
                                getCaptureState().bitmap = warpBitmap;
                            }
                            Intent intent = new Intent(WarpScanActivity.this, ImagePreviewActivity.class);
                            intent.putExtra("check", getCaptureState().isVideoMode());
                            intent.putExtra("path", outputPath);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            //end previewActivity
                            // Resetting warp variables
                            warpOffset = 0;
                            warpBitmap = null;
                            resetWarpBitmap();
                            capturing = false;
                            ActivityUtils.toggleVisibility(binding.camera);
                            ActivityUtils.toggleVisibility(binding.switchCamera);
                            ActivityUtils.toggleVisibility(binding.selectionTabs);
                            ActivityUtils.toggleVisibility(binding.cameraFlash);
                            ActivityUtils.toggleVisibility(binding.constraintLayout);
                        }
                        capturing = false;
                    }
                    binding.previewViewImage.setImageBitmap(bitmap);
                    image.close();
                }
            } else {
                image.close();
            }
        }
    }

    /**
     * Rebinds the camera from scratch for the current lensFacing, so it must be called again after
     * the lens changes.
     */
    public void bindCameraUseCases(@NonNull ProcessCameraProvider cameraProvider) {
        cameraProvider.unbindAll();
        preview = new Preview.Builder().setTargetResolution(new Size(targetWidth, targetHeight)).build();
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        // KEEP_ONLY_LATEST drops frames that arrive while analyze is still busy on the main
        // thread, so slow frames reduce the number of slices per second instead of queueing.
        imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetResolution(new Size(targetWidth, targetHeight))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        try {
            // The first bind keeps the returned Camera, which the exposure seek bar uses; if it
            // throws, camera stays unchanged and the seek bar skips null.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A second bind adds frame analysis alongside the preview; binding failures in either
            // step are only printed.
            cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityMainWrapImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseAnalytics.getInstance(this).logEvent("camera_view", null);
        Log.d("showwrappp", "onCreate: " + RemoteConfigFetcher.defaultSettings.getBanner().getValue());
        // A banner shows only when the network is available, the user is not premium and the
        // remote config banner value is 1; otherwise its view is hidden.
        if (ActivityUtils.isNetworkAvailable(this) && !isPremium
                && RemoteConfigFetcher.defaultSettings.getBanner().getValue() == 1) {
            FirebaseAnalytics.getInstance(this).logEvent("camera_banner_view", null);
            String bannerAdUnitId = AppClass.instance != null && AppClass.isUsingAdmob(this)
                    ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    : "YOUR_MAX_BANNER_AD_UNIT_ID";
            binding.bannerView.setVisibility(View.VISIBLE);
            ActivityUtils.loadBannerAd(this, binding.bannerView, bannerAdUnitId);
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
        previewView = findViewById(R.id.previewView);
        // COMPATIBLE mode renders the preview through a TextureView, which enables the analyzer's
        // fast bitmap read-back path.
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetResolution(new Size(targetWidth, targetHeight))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());
        // The camera provider arrives asynchronously; binding runs on the main thread once the
        // future completes, and failures are printed without binding.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
        binding.VideoCamera.setOnClickListener(new TimerOptionClickListener(this, 1));
        binding.camera.setOnClickListener(new ScanOptionClickListener(this, 1));
        binding.cameraFlash.setOnClickListener(new FlashClickListener(this, 1));
        binding.selectionTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 selects a downward sweep and tab 1 a rightward one; any other tab leaves
                // warpDirection unchanged.
                int position = tab.getPosition();
                if (position != 0) {
                    if (position == 1) {
                        FirebaseAnalytics.getInstance(WarpScanActivity.this.getApplicationContext()).logEvent("time_warp_frame_click", null);
                        WarpScanActivity.this.warpDirection = 2;
                    }
                } else {
                    FirebaseAnalytics.getInstance(WarpScanActivity.this.getApplicationContext()).logEvent("time_warp_frame_click", null);
                    WarpScanActivity.this.warpDirection = 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.switchCamera.setOnClickListener(new WarpScanClickListener(this, 1));
        binding.threeSec.setOnClickListener(new TimerOptionClickListener(this, 2));
        binding.fiveSec.setOnClickListener(new ScanOptionClickListener(this, 2));
        binding.tenSec.setOnClickListener(new FlashClickListener(this, 2));
        binding.timerBack.setOnClickListener(new WarpScanClickListener(this, 2));
        binding.bright.setOnClickListener(new TimerOptionClickListener(this, 3));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ seek bar setup
            binding.seekBar.setMin(0);
        }
        // The seek bar spans 0 to 10; setMin exists only from API 26, and the minimum is 0 either
        // way.
        binding.seekBar.setMax(10);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("UnsafeOptInUsageError")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    Camera currentCamera = WarpScanActivity.this.camera;
                    if (currentCamera != null) {
                        // Progress is used directly as the exposure compensation index, with no
                        // scaling to the camera's supported range.
                        currentCamera.getCameraControl().setExposureCompensationIndex(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.timer.setOnClickListener(new TimerOptionClickListener(this, 0));
        binding.speed.setOnClickListener(new ScanOptionClickListener(this, 0));
        binding.brightnessBack.setOnClickListener(new FlashClickListener(this, 0));
        binding.speedBack.setOnClickListener(new WarpScanClickListener(this, 0));
    }


    /**
     * On a recorder error, the recorder is reset and released; the recording flag is left as it
     * was.
     */
    public final MediaRecorder.OnErrorListener recordingErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            recorder.reset();
            recorder.release();


        }
    };

    /**
     * Allocates a fully transparent ARGB_8888 canvas at the target size; areas not yet swept stay
     * transparent in the result.
     */
    public void resetWarpBitmap() {
        warpBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        warpBitmap.eraseColor(Color.TRANSPARENT);
    }


    /**
     * Arms a new scan in the given direction (1 down, 2 right), first setting up video recording
     * when the capture state is in video mode.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void startWarp(int direction) throws InterruptedException {
        if (getCaptureState().isVideoMode()) {
            File dir = new File(getExternalFilesDir(null).getAbsolutePath());
            // If the app's external files directory is missing, it is only created, and no
            // recorder is set up for this capture.
            if (!dir.exists()) {
                dir.mkdirs();
            } else {
                // The file is named by the current time in milliseconds inside the app's video
                // folder, which keeps names distinct between captures.
                getCaptureState().setVideoPath(AppState.getVideoFolder(this).getPath() + "/" + System.currentTimeMillis() + ".mp4");
                outputPath = getCaptureState().getVideoPath();

                recorder = new VideoRecorder();
                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                // Records H.264 in MPEG-4 at 60 fps, 480 by 640 and 2,000,000 bits per second,
                // taking frames from a surface.
                recorder.setVideoFrameRate(60);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setVideoSize(480, 640);
                recorder.setVideoEncodingBitRate(2000000);
                recorder.setOutputFile(getCaptureState().getVideoPath());
                recorder.setOnErrorListener(recordingErrorListener);
                recorder.bottomView = binding.layoutResultantImage;
                // prepare and start run off the main thread; a failure is printed and leaves
                // recording false.
                AsyncTask.execute(() -> {
                    try {
                        recorder.prepare();
                        recorder.start();
                        recording = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
        // The sweep state is reset last, so the analyzer starts from offset 0 on a fresh
        // transparent image on its next frame.
        warpDirection = direction;
        sliceSize = 2;
        warpOffset = 0;
        warpBitmap = null;
        resetWarpBitmap();
        capturing = true;
    }

    /**
     * Stops, resets and releases the recorder. Any failure, including when no recorder has been
     * created, is caught and printed, and recording is cleared either way.
     */
    public void stopRecording() {
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recording = false;
    }

    @Override
    public void onBackPressed() {
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("camera_back_click", null);
        // Only a recorder that actually started is stopped here, before the activity finishes.
        if (recording) stopRecording();
        super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();


        ActivityUtils.hideNavigationBar(getWindow());
        // Returning to the screen always discards any partial scan and starts with an empty warp
        // image.
        warpOffset = 0;
        warpBitmap = null;
        resetWarpBitmap();
        capturing = false;
    }

    @Override
    public void onPause() {
        // Called on every pause whether or not a recording is running; stopRecording absorbs the
        // failure when nothing is recording.
        stopRecording();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        warpBitmap = null;
        super.onDestroy();
    }

    /**
     * Selects the Camera2-based CameraX backend with its default settings.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
