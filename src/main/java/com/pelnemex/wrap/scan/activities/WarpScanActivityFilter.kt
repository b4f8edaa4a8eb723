/*
 * Shows a live CameraX preview and copies each analyzed camera frame into the result image view.
 * onCreate inflates the layout, insists every required view is present, builds the binding,
 * applies the filter id from the launching intent and asks for the camera provider. When the
 * provider arrives, bindCameraUseCases binds a preview and an image analysis use case for
 * lensFacing. ImageAnalyzer then runs on the main thread for each frame: it reads the
 * TextureView's pixels or converts, turns and mirrors the YUV image, and sets the result. Buttons
 * swap option rows, show timer toasts, drive exposure compensation from the seek bar and flip
 * lensFacing before rebinding.
 */
package com.pelnemex.wrap.scan.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions

import com.ads.qtonz.admob.AppOpenManager
import com.google.android.material.tabs.TabLayout
import com.pelnemex.wrap.scan.filter.filterutil.MainFilterActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R

import com.google.common.util.concurrent.ListenableFuture

import java.io.ByteArrayOutputStream
import java.util.Objects

import app.ui.click.BaseActivity

import databinding.WarpScanBinding

import effects.FilterController

import app.rating.ActivityUtils

/**
 * Implements CameraXConfig.Provider so getCameraXConfig can hand CameraX the Camera2 backend
 * configuration.
 */
class WarpScanActivityFilter : BaseActivity(),
    CameraXConfig.Provider {
    /**
     * Starts on the front lens; the switch button toggles it between front and back,
     * bindCameraUseCases builds its selector from it, and the analyzer mirrors frames only while
     * it is front.
     */
    @JvmField
    var lensFacing = CameraSelector.LENS_FACING_FRONT

    /**
     * Compared with 1 and 2 in analyze, together with frameCount and lensFacing.
     */
    @JvmField
    var analyzerMode = 1
    @JvmField
    var binding: WarpScanBinding? = null
    @JvmField
    var preview: Preview? = null

    @JvmField
    var camera: Camera? = null
    @JvmField
    var imageAnalysis: ImageAnalysis? = null
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var previewView: PreviewView? = null
    @JvmField
    var cameraSelector: CameraSelector? = null
    @JvmField
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Width of the 480 by 640 target size used by both use cases and by the TextureView capture in
     * analyze.
     */
    @JvmField
    var resolutionX = 480
    /**
     * Height of that target size; analyze also compares frameCount against it in mode 1.
     */
    @JvmField
    var resolutionY = 640

    /**
     * Set back to 0 by the camera button and by onResume.
     */
    @JvmField
    var frameCount = 0
    @JvmField
    var filterMenu: MainFilterActivity? = null
    @JvmField
    var filterController: FilterController? = null
    /**
     * A view id read from the intent extra "raw"; its position in filterMenu.filterIds picks the
     * screen title.
     */
    @JvmField
    var selectedFilter = 0

    fun bindCameraUseCases(provider: ProcessCameraProvider) {
        // Clearing every bound use case first lets this method run again, as on a lens switch,
        // without piling new use cases onto old ones.
        provider.unbindAll()

        // Preview use case at the target resolution
        val previewBuilder = Preview.Builder()
        val previewSize = Size(resolutionX, resolutionY)
        previewBuilder.setTargetResolution(previewSize)
        preview = previewBuilder.build()

        // Camera selector for the current lens facing
        val facing = lensFacing
        // Throws IllegalArgumentException when lensFacing is -1; CameraX's LENS_FACING_FRONT and
        // LENS_FACING_BACK both pass.
        Preconditions.checkArgument(facing != -1, "The specified lens facing is invalid.")
        cameraSelector = CameraSelector.Builder().requireLensFacing(facing).build()

        // Frame analysis at the same resolution, backpressure strategy 0
        val analysisBuilder = ImageAnalysis.Builder()
        analysisBuilder.setTargetResolution(Size(resolutionX, resolutionY))
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val analysis = analysisBuilder.build()
        imageAnalysis = analysis
        // With the main executor, analyze can update views directly, but each frame's decoding
        // also runs on the UI thread.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(this), ImageAnalyzer())

        // previewView must already hold the layout's PreviewView, set in onCreate, or the !!
        // throws here.
        preview!!.setSurfaceProvider(previewView!!.getSurfaceProvider())

        try {
            // camera keeps the Camera from this preview-only binding, and the exposure seek bar
            // acts on it; if binding throws, the trace is printed and camera keeps its earlier
            // value, which may be null.
            camera = provider
                .bindToLifecycle(this, cameraSelector!!, preview!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // This second call adds the analysis use case next to the preview on the same
            // lifecycle and selector; its returned Camera is not stored.
            provider.bindToLifecycle(this, cameraSelector!!, imageAnalysis!!, preview!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called once per frame that CameraX delivers; with keep-only-latest, frames that arrive while
     * one is being handled are dropped.
     */
    inner class ImageAnalyzer : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val image: Image?
            var currentFrame: Bitmap? = null
            // In COMPATIBLE mode PreviewView draws through a TextureView as its first child, so
            // while streaming, the frame comes from the displayed pixels; before streaming starts,
            // the YUV image from the analysis use case is used instead.
            currentFrame = if (previewView!!.getPreviewStreamState().value === PreviewView.StreamState.STREAMING && previewView!!.getChildAt(
                    0
                ).javaClass == TextureView::class.java
            ) {
                val textureView: TextureView = previewView!!.getChildAt(0) as TextureView
                // getBitmap scales the TextureView's content to 480 by 640, whatever the view's
                // own size.
                textureView.getBitmap(resolutionX, resolutionY)
            } else {
                // Any format other than YUV_420_888 gives no frame.
                if (imageProxy.getFormat() == ImageFormat.YUV_420_888) {
                    // requireNonNull throws a NullPointerException if the proxy has no backing
                    // Image, so the frame is not closed on that path.
                    image = imageProxy.image
                    Objects.requireNonNull(image)
                    val decoded = yuvToBitmap(
                        image
                    )
                    Objects.requireNonNull(decoded)
                    // Turning by 90 degrees swaps the sides, so a decoded 640 by 480 frame becomes
                    // 480 by 640.
                    val bitmap =
                        rotateBitmap(
                            decoded
                        )
                    // The front camera's frame is mirrored to match what
                    // the user sees. A null bitmap passes through unchanged and is dropped below.
                    if (lensFacing == CameraSelector.LENS_FACING_FRONT && bitmap != null) mirrorBitmap(
                        bitmap
                    ) else bitmap
                } else {
                    null
                }
            }
            // Every exit must close the proxy: under keep-only-latest, CameraX delivers no new
            // frame while one stays open.
            if (currentFrame == null) {
                imageProxy.close()
                return
            }
            if (frameCount < resolutionY && analyzerMode == 1) {
            } else if (frameCount < resolutionX && analyzerMode == 2 && lensFacing == CameraSelector.LENS_FACING_FRONT) {
            } else if (frameCount < resolutionX) {
                if (analyzerMode == 2) {
                }
            }
            // The processed frame replaces whatever resultImageView showed before, once per
            // analyzed frame.
            binding!!.resultImageView.setImageBitmap(currentFrame)
            imageProxy.close()
        }
    }

    /** The YUV_420_888 frame as a Bitmap: NV21 bytes (the Y plane, then V and U), JPEG, decoded. */
    fun yuvToBitmap(image: Image?): Bitmap? {
        // Expects a non-null image with three planes in Y, U, V order, as YUV_420_888 gives.
        val planes = image!!.planes
        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()
        // Each plane is copied whole, row padding included. For example, Y with 307200 bytes and V
        // and U with 153599 each give an array of 614398, with V at 307200 and U at 460799.
        val nv21 = ByteArray(ySize + uSize + vSize)
        yBuffer.get(nv21, 0, ySize)
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)
        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        // The full frame is compressed at JPEG quality 75 and then decoded again, so some detail
        // is lost on each frame.
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 75, out)
        val imageBytes = out.toByteArray()
        // decodeByteArray returns null if the bytes do not decode; the analyzer's requireNonNull
        // then throws.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /** Turns the sensor-oriented frame 90 degrees into portrait. */
    fun rotateBitmap(decoded: Bitmap?): Bitmap? {
        val rotation = Matrix()
        rotation.setRotate(90f)
        // setRotate(90f) turns clockwise about the origin, and createBitmap shifts the result back
        // into view, so a 640 by 480 input yields a 480 by 640 output.
        return Bitmap.createBitmap(decoded!!, 0, 0, decoded.width, decoded.height, rotation, false)
    }

    /** Flips the frame vertically, which mirrors the turned front-lens frame left to right. */
    fun mirrorBitmap(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        // preScale(1f, -1f) negates only y; createBitmap with filter true resamples the flipped
        // bitmap at the same size.
        matrix.preScale(1f, -1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing FLAG_FULLSCREEN as both value and mask sets only that flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Inflated with no parent, so the layout's root attributes that need a parent are not
        // applied until setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_main_wrap_image_filter, null, false)

        // Every required view of the layout must be present, else the missing id is reported
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val videoCamera = rootView.findViewById<View>(R.id.VideoCamera) as ImageView?
            ?: missingView(rootView, R.id.VideoCamera)
        val bannerInclude = rootView.findViewById<View>(R.id.bannerContainerInclude)
            ?: missingView(rootView, R.id.bannerContainerInclude)
        // These lookups keep no result; they only require that the included banner views exist.
        bannerInclude.findViewById<View>(R.id.bannerContainer) as FrameLayout?
            ?: missingView(bannerInclude, R.id.bannerContainer)
        bannerInclude.findViewById<View>(R.id.separationView)
            ?: missingView(bannerInclude, R.id.separationView)
        // Throws ClassCastException unless the banner include's root is a LinearLayout.
        bannerInclude as LinearLayout
        val bright = rootView.findViewById<View>(R.id.bright) as TextView?
            ?: missingView(rootView, R.id.bright)
        val brightnessBack = rootView.findViewById<View>(R.id.brightnessBack) as ImageView?
            ?: missingView(rootView, R.id.brightnessBack)
        val brightnessLayout = rootView.findViewById<View>(R.id.brightnessLayout) as LinearLayout?
            ?: missingView(rootView, R.id.brightnessLayout)
        val cameraView = rootView.findViewById<View>(R.id.camera) as ImageView?
            ?: missingView(rootView, R.id.camera)
        val cameraFlash = rootView.findViewById<View>(R.id.cameraFlash) as ImageView?
            ?: missingView(rootView, R.id.cameraFlash)
        rootView.findViewById<View>(R.id.cameraTimer) as TextView?
            ?: missingView(rootView, R.id.cameraTimer)
        val constraintLayout = rootView.findViewById<View>(R.id.constraintLayout) as ConstraintLayout?
            ?: missingView(rootView, R.id.constraintLayout)
        val fiveSec = rootView.findViewById<View>(R.id.fiveSec) as TextView?
            ?: missingView(rootView, R.id.fiveSec)
        rootView.findViewById<View>(R.id.layoutResultantImage) as ConstraintLayout?
            ?: missingView(rootView, R.id.layoutResultantImage)
        val line = rootView.findViewById<View>(R.id.line)
            ?: missingView(rootView, R.id.line)
        val lineSpeedLayout = rootView.findViewById<View>(R.id.lineSpeedLayout) as LinearLayout?
            ?: missingView(rootView, R.id.lineSpeedLayout)
        val optionsLayout = rootView.findViewById<View>(R.id.optionsLayout) as LinearLayout?
            ?: missingView(rootView, R.id.optionsLayout)
        val optionsTimer = rootView.findViewById<View>(R.id.optionsTimer) as LinearLayout?
            ?: missingView(rootView, R.id.optionsTimer)
        rootView.findViewById<View>(R.id.previewView) as PreviewView?
            ?: missingView(rootView, R.id.previewView)
        val previewViewImage = rootView.findViewById<View>(R.id.previewViewImage) as ImageView?
            ?: missingView(rootView, R.id.previewViewImage)
        val resultImageView = rootView.findViewById<View>(R.id.resultImageView) as ImageView?
            ?: missingView(rootView, R.id.resultImageView)
        val seekBar = rootView.findViewById<View>(R.id.seekBar) as SeekBar?
            ?: missingView(rootView, R.id.seekBar)
        rootView.findViewById<View>(R.id.seekBarLineSpeed) as SeekBar?
            ?: missingView(rootView, R.id.seekBarLineSpeed)
        rootView.findViewById<View>(R.id.selectionTabs) as TabLayout?
            ?: missingView(rootView, R.id.selectionTabs)
        val speed = rootView.findViewById<View>(R.id.speed) as TextView?
            ?: missingView(rootView, R.id.speed)
        val speedBack = rootView.findViewById<View>(R.id.speedBack) as ImageView?
            ?: missingView(rootView, R.id.speedBack)
        val switchCamera = rootView.findViewById<View>(R.id.switchCamera) as ImageView?
            ?: missingView(rootView, R.id.switchCamera)
        val tenSec = rootView.findViewById<View>(R.id.tenSec) as TextView?
            ?: missingView(rootView, R.id.tenSec)
        // The inflated root must itself be a ConstraintLayout or this cast throws.
        val rootLayout = rootView as ConstraintLayout
        val threeSec = rootView.findViewById<View>(R.id.threeSec) as TextView?
            ?: missingView(rootView, R.id.threeSec)
        val timer = rootView.findViewById<View>(R.id.timer) as TextView?
            ?: missingView(rootView, R.id.timer)
        val timerBack = rootView.findViewById<View>(R.id.timerBack) as ImageView?
            ?: missingView(rootView, R.id.timerBack)

        // Arguments are positional and must follow WarpScanBinding's constructor order; rootLayout
        // fills two of its slots.
        binding = WarpScanBinding(
            rootLayout, videoCamera, bright, brightnessBack,
            brightnessLayout, cameraView, cameraFlash, constraintLayout, fiveSec,
            line, lineSpeedLayout, optionsLayout, optionsTimer, previewViewImage,
            resultImageView, seekBar, speed, speedBack, switchCamera,
            tenSec, rootLayout, threeSec, timer, timerBack
        )
        setContentView(rootLayout)

        // The filter controller is created and given the selected id before any camera frame
        // arrives.
        filterController = FilterController(this)
        filterMenu = MainFilterActivity()

        // Selected filter id from the launching intent
        selectedFilter = getIntent().getIntExtra("raw", R.id.filter0)
        Log.d("showfilterrrr", "onCreate: $selectedFilter")
        // selectedFilter falls back to R.id.filter0 when the intent carries no "raw" extra.
        filterController!!.applyFilter(selectedFilter)

        previewView = PreviewView(this, null)
        binding!!.mainLayout.addView(previewView)
        // The id is expected among filterIds; its index is used directly to read filterNames for
        // the title.
        filterMenu!!.filterIndex = filterMenu!!.filterIds.indexOf(selectedFilter)
        setTitle(filterMenu!!.filterNames[filterMenu!!.filterIndex])

        // From here the field points at the layout's PreviewView, not the one just added to
        // mainLayout, and the analyzer and bindCameraUseCases use this one.
        previewView = findViewById<PreviewView?>(R.id.previewView)
        // COMPATIBLE makes PreviewView render through a TextureView, which the analyzer's first
        // branch needs.
        previewView!!.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // This analysis use case gets an analyzer now, but bindCameraUseCases builds another one
        // and stores it in imageAnalysis when the provider is ready.
        val analysisBuilder = ImageAnalysis.Builder()
        analysisBuilder.setTargetResolution(Size(resolutionX, resolutionY))
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val analysis = analysisBuilder.build()
        imageAnalysis = analysis
        analysis.setAnalyzer(
            ContextCompat.getMainExecutor(this), ImageAnalyzer()
        )

        // The listener runs on the main thread after the future completes, so get() does not
        // block; any failure there, including in binding, is printed and leaves the camera
        // unbound.
        cameraProviderFuture!!.addListener(
            {
                try {
                    cameraProvider = cameraProviderFuture!!.get()
                    bindCameraUseCases(cameraProvider!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            ContextCompat.getMainExecutor(this)
        )

        binding!!.brightnessBack.setOnClickListener { showBrightness(false) }
        if (binding != null && binding!!.constraintLayout != null) {
            binding!!.constraintLayout.setOnClickListener { }
        }
        binding!!.fiveSec.setOnClickListener { setTimer("5s") }
        // cameraProvider is set only once the provider future has completed, so a tap before then
        // throws on the !!.
        binding!!.switchCamera.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            bindCameraUseCases(cameraProvider!!)
        }
        binding!!.threeSec.setOnClickListener { setTimer("3s") }
        binding!!.line.setOnClickListener { showLineSpeed(true) }
        binding!!.tenSec.setOnClickListener { setTimer("10s") }
        binding!!.timerBack.setOnClickListener { showTimer(false) }
        binding!!.brightnessLayout.setOnClickListener { showBrightness(true) }

        // setMin exists only from API 26; on older versions the bar's minimum stays at its default
        // of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) binding!!.seekBar.setMin(
            0
        )
        binding!!.seekBar.setMax(10)
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("UnsafeOptInUsageError")
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                try {
                    if (camera != null) {
                        // Progress goes to CameraX unchanged as the exposure index: progress 4
                        // asks for index 4, which must lie inside the camera's exposure
                        // compensation range. Changes made before a camera is bound are ignored.
                        camera!!.cameraControl.setExposureCompensationIndex(progress)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding!!.timer.setOnClickListener { showTimer(true) }
        binding!!.speed.setOnClickListener { showLineSpeed(true) }
        if (binding != null && binding!!.camera != null) {
            // A new pass over the frames starts from the first one.
            binding!!.camera.setOnClickListener { frameCount = 0 }
        }
        binding!!.speedBack.setOnClickListener { showLineSpeed(false) }
    }

    /** Swaps the options row and the timer row. */
    fun showTimer(show: Boolean) {
        // The two rows always show opposite states: showTimer(true) shows the timer row and hides
        // the options row.
        binding!!.optionsTimer.visibility = if (show) View.VISIBLE else View.GONE
        binding!!.optionsLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** A timer choice closes the timer row and names the delay. */
    fun setTimer(label: String) {
        // Choosing 3s, 5s or 10s closes the timer row and shows that label in a short toast; no
        // delay is scheduled here.
        showTimer(false)
        Toast.makeText(this, label, Toast.LENGTH_SHORT).show()
    }

    /** Shows or hides the exposure bar and its back button. */
    fun showBrightness(show: Boolean) {
        binding!!.seekBar.visibility = if (show) View.VISIBLE else View.GONE
        binding!!.brightnessBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows or hides the line-speed bar and its back button. */
    fun showLineSpeed(show: Boolean) {
        // seekBarLineSpeed is not held by the binding, so it is looked up in the content view on
        // each call.
        findViewById<View>(R.id.seekBarLineSpeed).visibility = if (show) View.VISIBLE else View.GONE
        binding!!.speedBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        try {
            Objects.requireNonNull<Any?>(null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        ActivityUtils.hideNavigationBar(getWindow())
        // Coming back to the screen sets the frame count back to zero, as the camera button does.
        frameCount = 0
        val bitmap = Bitmap.createBitmap(resolutionX, resolutionY, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)

        AppOpenManager.getInstance().resumeEnabled = true
    }

    override fun getCameraXConfig(): CameraXConfig {
        // Camera2Config.defaultConfig() selects CameraX's Camera2-based implementation.
        return Camera2Config.defaultConfig()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmField
        val DEFAULT_ZERO = 0
    }
}
