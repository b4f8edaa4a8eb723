package com.pelnemex.wrap.scan.activities

import a0.a0_2
import a0.a1_2
import a0.e1_2
import a0.h0_2
import a0.j_2
import a0.o_2
import a0.q_2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.r1_2
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.qtonz.admob.AppOpenManager
import com.applovin.impl.rz
import com.google.android.material.tabs.TabLayout
import com.pelnemex.wrap.scan.filter.filterutil.MainFilterActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R

import d0.i1_2
import d0.k1_2
import d0.s0_2
import d0.v0_2
import d0.w0_2
import d0.z0_2

import java.util.LinkedHashSet
import java.util.Objects

import base.ActionClickListener
import base.BaseActivity
import base.ClickListener
import base.ControlClickListener
import base.OptionClickListener

import databinding.WarpScanBinding

import effects.FilterController

import utils.NetworkUtils

class WarpScanActivityFilter : BaseActivity(),
    a0_2.b_2 {
    @JvmField
    var lensFacing = 0

    @JvmField
    var analyzerMode = 1
    @JvmField
    var binding: WarpScanBinding? = null
    @JvmField
    var preview: a1_2? = null

    @JvmField
    var camera: j_2? = null
    @JvmField
    var imageAnalysis: h0_2? = null
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var previewView: PreviewView? = null
    @JvmField
    var cameraSelector: q_2? = null
    @JvmField
    var cameraProviderFuture: g0.b_2<ProcessCameraProvider>? = null
    @JvmField
    var resolutionX = 480
    @JvmField
    var resolutionY = 640

    @JvmField
    var frameCount = 0
    @JvmField
    var filterMenu: MainFilterActivity? = null
    @JvmField
    var filterController: FilterController? = null
    @JvmField
    var selectedFilter = 0

    fun bindCameraUseCases(provider: ProcessCameraProvider) {
        // Clear every use case already bound to this lifecycle first. A lens switch can then
        // rebind preview and analysis without the old ones still attached.
        provider.unbindAll()

        // Preview use case at the target resolution
        val previewBuilder = a1_2.a_2()
        val previewSize = Size(resolutionX, resolutionY)
        val previewOptions = previewBuilder.a
        val targetResolutionOption = w0_2.j
        previewOptions.O(targetResolutionOption, previewSize)
        val previewConfig = k1_2(i1_2.K(previewBuilder.a))
        v0_2.f(previewConfig)
        preview = a1_2(previewConfig)

        // Camera selector for the current lens facing
        val cameraFilters = LinkedHashSet<o_2>()
        val facing = lensFacing
        // A facing of -1 fails this check. So lensFacing must hold a real lens value before
        // binding.
        o1.f_2.g("The specified lens facing is invalid.", facing != -1)
        cameraFilters.add(z0_2(facing))
        cameraSelector = q_2(cameraFilters)

        // Frame analysis at the same resolution, backpressure strategy 0
        val analysisBuilder = h0_2.c_2()
        analysisBuilder.a.O(targetResolutionOption, Size(resolutionX, resolutionY))
        // Strategy 0 keeps only the latest frame. When analysis falls behind, older frames are
        // dropped rather than queued.
        analysisBuilder.a.O(s0_2.F, 0)
        val analysis = analysisBuilder.c()
        imageAnalysis = analysis
        // The analyzer runs on the main executor because it reads previewView and writes
        // resultImageView, and both are views.
        analysis.F(f1.a_2.getMainExecutor(this), ImageAnalyzer())

        preview!!.F(previewView!!.getSurfaceProvider())

        // This bind only records the camera handle. If it throws, camera stays null, and the seek
        // bar listener checks for that.
        try {
            camera = provider
                .bindToLifecycle(this, cameraSelector!!, preview)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Analysis is bound together with preview here. A failure is only logged, so a frame that
        // never arrives leaves resultImageView unchanged.
        try {
            provider.bindToLifecycle(this, cameraSelector!!, imageAnalysis, preview)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each analysed frame is turned into a Bitmap and shown in resultImageView. Every path closes
     * the proxy so CameraX can deliver the next frame.
     */
    inner class ImageAnalyzer : h0_2.a_2 {
        @SuppressLint("UnsafeOptInUsageError")
        override fun b(imageProxy: e1_2) {
            val image: Image?
            var currentFrame: Bitmap? = null
            // When the preview is streaming through a TextureView, the frame is read back from
            // that view at resolutionX by resolutionY. The camera image is then not converted at
            // all. The COMPATIBLE mode set in onCreate is what makes the child a TextureView.
            currentFrame = if (previewView!!.getPreviewStreamState().d() === PreviewView.StreamState.STREAMING && previewView!!.getChildAt(
                    0
                ).javaClass == TextureView::class.java
            ) {
                val textureView: TextureView = previewView!!.getChildAt(0) as TextureView
                textureView.getBitmap(resolutionX, resolutionY)
            } else {
                // 35 is ImageFormat.YUV_420_888. Any other format gives no frame.
                if (imageProxy.getFormat() == 35) {
                    image = imageProxy.d0()
                    Objects.requireNonNull(image)
                    val nv21 = NetworkUtils.nv21(
                        image
                    )
                    Objects.requireNonNull(nv21)
                    val bitmap =
                        NetworkUtils.rotateBitmap(
                            nv21
                        )
                    // Lens facing 0 is the front camera, so its frame is mirrored to match what
                    // the user sees. A null bitmap passes through unchanged and is dropped below.
                    if (lensFacing == 0 && bitmap != null) NetworkUtils.mirrorBitmap(
                        bitmap
                    ) else bitmap
                } else {
                    null
                }
            }
            // Frames that produce no bitmap are skipped. The proxy must still be closed, or
            // analysis stalls on the unreleased image.
            if (currentFrame == null) {
                imageProxy.close()
                return
            }
            if (frameCount < resolutionY && analyzerMode == 1) {
            } else if (frameCount < resolutionX && analyzerMode == 2 && lensFacing == 0) {
            } else if (frameCount < resolutionX) {
                if (analyzerMode == 2) {
                }
            }
            binding!!.resultImageView.setImageBitmap(currentFrame)
            // Closed only after the bitmap is handed to the view. The TextureView or NV21 copy no
            // longer depends on the proxy.
            imageProxy.close()
        }

        override fun a() {
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. Passing it as both value and mask
        // sets only that flag.
        window.setFlags(1024, 1024)

        val rootView = layoutInflater.inflate(R.layout.activity_main_wrap_image_filter, null, false)

        // Every required view of the layout must be present, else the missing id is reported
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val videoCamera = f3.a_2.a(R.id.VideoCamera, rootView) as ImageView?
            ?: missingView(rootView, R.id.VideoCamera)
        val bannerInclude = f3.a_2.a(R.id.bannerContainerInclude, rootView) as View?
            ?: missingView(rootView, R.id.bannerContainerInclude)
        f3.a_2.a(R.id.bannerContainer, bannerInclude) as FrameLayout?
            ?: missingView(bannerInclude, R.id.bannerContainer)
        f3.a_2.a(R.id.separationView, bannerInclude) as View?
            ?: missingView(bannerInclude, R.id.separationView)
        // The include root must be a LinearLayout. Any other type throws a ClassCastException
        // here.
        bannerInclude as LinearLayout
        val bright = f3.a_2.a(R.id.bright, rootView) as TextView?
            ?: missingView(rootView, R.id.bright)
        val brightnessBack = f3.a_2.a(R.id.brightnessBack, rootView) as ImageView?
            ?: missingView(rootView, R.id.brightnessBack)
        val brightnessLayout = f3.a_2.a(R.id.brightnessLayout, rootView) as LinearLayout?
            ?: missingView(rootView, R.id.brightnessLayout)
        val cameraView = f3.a_2.a(R.id.camera, rootView) as ImageView?
            ?: missingView(rootView, R.id.camera)
        val cameraFlash = f3.a_2.a(R.id.cameraFlash, rootView) as ImageView?
            ?: missingView(rootView, R.id.cameraFlash)
        f3.a_2.a(R.id.cameraTimer, rootView) as TextView?
            ?: missingView(rootView, R.id.cameraTimer)
        val constraintLayout = f3.a_2.a(R.id.constraintLayout, rootView) as ConstraintLayout?
            ?: missingView(rootView, R.id.constraintLayout)
        val fiveSec = f3.a_2.a(R.id.fiveSec, rootView) as TextView?
            ?: missingView(rootView, R.id.fiveSec)
        f3.a_2.a(R.id.layoutResultantImage, rootView) as ConstraintLayout?
            ?: missingView(rootView, R.id.layoutResultantImage)
        val line = f3.a_2.a(R.id.line, rootView) as View?
            ?: missingView(rootView, R.id.line)
        val lineSpeedLayout = f3.a_2.a(R.id.lineSpeedLayout, rootView) as LinearLayout?
            ?: missingView(rootView, R.id.lineSpeedLayout)
        val optionsLayout = f3.a_2.a(R.id.optionsLayout, rootView) as LinearLayout?
            ?: missingView(rootView, R.id.optionsLayout)
        val optionsTimer = f3.a_2.a(R.id.optionsTimer, rootView) as LinearLayout?
            ?: missingView(rootView, R.id.optionsTimer)
        f3.a_2.a(R.id.previewView, rootView) as PreviewView?
            ?: missingView(rootView, R.id.previewView)
        val previewViewImage = f3.a_2.a(R.id.previewViewImage, rootView) as ImageView?
            ?: missingView(rootView, R.id.previewViewImage)
        val resultImageView = f3.a_2.a(R.id.resultImageView, rootView) as ImageView?
            ?: missingView(rootView, R.id.resultImageView)
        val seekBar = f3.a_2.a(R.id.seekBar, rootView) as SeekBar?
            ?: missingView(rootView, R.id.seekBar)
        f3.a_2.a(R.id.seekBarLineSpeed, rootView) as SeekBar?
            ?: missingView(rootView, R.id.seekBarLineSpeed)
        f3.a_2.a(R.id.selectionTabs, rootView) as TabLayout?
            ?: missingView(rootView, R.id.selectionTabs)
        val speed = f3.a_2.a(R.id.speed, rootView) as TextView?
            ?: missingView(rootView, R.id.speed)
        val speedBack = f3.a_2.a(R.id.speedBack, rootView) as ImageView?
            ?: missingView(rootView, R.id.speedBack)
        val switchCamera = f3.a_2.a(R.id.switchCamera, rootView) as ImageView?
            ?: missingView(rootView, R.id.switchCamera)
        val tenSec = f3.a_2.a(R.id.tenSec, rootView) as TextView?
            ?: missingView(rootView, R.id.tenSec)
        val rootLayout = rootView as ConstraintLayout
        val threeSec = f3.a_2.a(R.id.threeSec, rootView) as TextView?
            ?: missingView(rootView, R.id.threeSec)
        val timer = f3.a_2.a(R.id.timer, rootView) as TextView?
            ?: missingView(rootView, R.id.timer)
        val timerBack = f3.a_2.a(R.id.timerBack, rootView) as ImageView?
            ?: missingView(rootView, R.id.timerBack)

        // Arguments are positional. rootLayout fills two slots, both the root and mainLayout, so
        // the order must follow the binding's constructor.
        binding = WarpScanBinding(
            rootLayout, videoCamera, bright, brightnessBack,
            brightnessLayout, cameraView, cameraFlash, constraintLayout, fiveSec,
            line, lineSpeedLayout, optionsLayout, optionsTimer, previewViewImage,
            resultImageView, seekBar, speed, speedBack, switchCamera,
            tenSec, rootLayout, threeSec, timer, timerBack
        )
        setContentView(rootLayout)

        filterController = FilterController(this)
        filterMenu = MainFilterActivity()

        // Selected filter id from the launching intent
        selectedFilter = getIntent().getIntExtra("raw", R.id.filter0)
        Log.d("showfilterrrr", "onCreate: $selectedFilter")
        filterController!!.applyFilter(selectedFilter)

        previewView = PreviewView(this, null)
        binding!!.mainLayout.addView(previewView)
        // indexOf returns -1 when selectedFilter is not in filterIds. The filterNames lookup on
        // the next line then throws.
        filterMenu!!.currentFilterIndex = filterMenu!!.filterIds.indexOf(selectedFilter)
        setTitle(filterMenu!!.filterNames[filterMenu!!.currentFilterIndex])

        // From here on, previewView refers to the PreviewView from the layout. The analyzer and
        // the camera binding both use this one.
        previewView = findViewById<PreviewView?>(R.id.previewView)
        // COMPATIBLE makes PreviewView render into a TextureView. The analyzer's getBitmap path
        // depends on this.
        previewView!!.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Built before the camera provider is ready. bindCameraUseCases builds a fresh analysis
        // with the same settings and replaces this one.
        val analysisBuilder = h0_2.c_2()
        analysisBuilder.a.O(w0_2.j, Size(resolutionX, resolutionY))
        analysisBuilder.a.O(s0_2.F, 0)
        val analysis = analysisBuilder.c()
        imageAnalysis = analysis
        analysis.F(
            f1.a_2.getMainExecutor(this), ImageAnalyzer()
        )

        // The listener runs on the main thread once the provider future completes. Camera use
        // cases can only be bound after that point.
        cameraProviderFuture!!.addListener(
            r1_2(this, 8),
            f1.a_2.getMainExecutor(this)
        )

        binding!!.brightnessBack.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 2))
        if (binding != null && binding!!.constraintLayout != null) {
            binding!!.constraintLayout.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 5))
        }
        binding!!.fiveSec.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 3))
        binding!!.switchCamera.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 2))
        binding!!.threeSec.setOnClickListener(OptionClickListener(this, 2))
        binding!!.line.setOnClickListener(ActionClickListener(this, 1))
        binding!!.tenSec.setOnClickListener(ClickListener(this, 1))
        binding!!.timerBack.setOnClickListener(s9.a_2(this, 3))
        binding!!.brightnessLayout.setOnClickListener(ControlClickListener(this, 1))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) androidx.appcompat.widget.h0_2.n(
            binding!!.seekBar
        )
        // Progress runs from 0 to 10 and is passed unchanged to the camera. Before the camera is
        // bound, changes are ignored, and any exception is only logged.
        binding!!.seekBar.setMax(10)
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("UnsafeOptInUsageError")
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                try {
                    if (camera != null) {
                        camera!!.c().h(progress)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding!!.timer.setOnClickListener(ControlClickListener(this, 0))
        binding!!.speed.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 4))
        if (binding != null && binding!!.camera != null) {
            binding!!.camera.setOnClickListener(z9.c_2(this, 4))
        }
        binding!!.speedBack.setOnClickListener(rz(this, 4))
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

        NetworkUtils.hideSystemBars(getWindow())
        // The frame counter restarts each time the activity returns to the foreground.
        frameCount = 0
        val bitmap = Bitmap.createBitmap(resolutionX, resolutionY, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)

        AppOpenManager.getInstance().resumeEnabled = true
    }

    /**
     * Supplies the Camera2 backend that ProcessCameraProvider initialises with.
     */
    override fun getCameraXConfig(): a0_2 {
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
