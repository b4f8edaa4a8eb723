/*
 * Runs a full-screen camera screen that previews a live filter and saves filtered stills as JPEG
 * files. onCreate reads the filter id from the launching intent, creates the CameraPreview, shows
 * the matching title and icon, and starts the preview through startCameraPreview once camera
 * permission is held, or later from onRequestPermissionsResult. startCameraPreview builds a new
 * TextureView, flips it for the front camera and hands its surface events to the CameraPreview.
 * The timer buttons run CaptureCountdown, which on finish writes viewModel.bitmap through
 * saveFilteredImage, while the camera switch, flash and menu handlers change the lens, torch or
 * filter. onStop releases the camera, and onResume recreates the activity while the preview's
 * thread is still alive.
 */
package com.pelnemex.wrap.scan.filter.filterutil

import ads.AdConfig
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import camera.CameraPrefs
import camera.CameraPreview
import com.facebook.shimmer.ShimmerFrameLayout
import app.rating.ActivityUtils
import com.pelnemex.wrap.scan.AppClass
import com.pelnemex.wrap.scan.filter.ui.InitialActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import databinding.MainFilterBinding
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import org.koin.androidx.viewmodel.ext.android.viewModel
import scan.ScanState
import viewmodel.FilterViewModel

class MainFilterActivity : AppCompatActivity() {
    /**
     * Shared with saveFilteredImage, which sets it to a vertical flip before copying a
     * front-camera bitmap; it is null until onCreate runs.
     */
    var transformMatrix: Matrix? = null
    /**
     * Created in onCreate before startCameraPreview runs, since that method and onResume
     * dereference it with !!; onStop releases its camera but keeps the object.
     */
    var cameraPreview: CameraPreview? = null
    /**
     * Replaced by a new view on each startCameraPreview call, which also adds it to
     * binding.container.
     */
    var textureView: TextureView? = null
    val viewModel: FilterViewModel by viewModel()
    /**
     * Holds an R.id value from filterIds or a menu item id, not a position; onCreate overwrites
     * the starting value from the intent.
     */
    var filterId = DEFAULT_FILTER
    /**
     * Position of filterId in filterIdList, used to index filterNames and to pick the icon
     * drawable.
     */
    var filterIndex = DEFAULT_FILTER
    var pendingCapture = false
    var binding: MainFilterBinding? = null


    /**
     * Parallel to filterIds: the name at each position belongs to the id at the same position, and
     * onCreate's when branches follow the same order.
     */
    var filterNames: Array<String> =
        arrayOf(
            "original",
            "chromatic",
            "xray",
            "deform",
            "mirror",
            "cracked",
            "wavy",
            "ic_edging",
            "noise",
            "split_reflection",
            "swirl",
            "blur",
            "cross_hatch",
            "mapping"
        )

    /**
     * The order is what links ids to names, not the numbers in the ids: position 1 is
     * R.id.filter8, named chromatic.
     */
    var filterIds = arrayOf(
        R.id.filter0,
        R.id.filter8,
        R.id.filter7,
        R.id.filter9,
        R.id.filter29,
        R.id.filter18,
        R.id.filter12,
        R.id.filter1,
        R.id.filter11,
        R.id.filter32,
        R.id.filter27,
        R.id.filter2,
        R.id.filter14,
        R.id.filter13
    )

    /**
     * List copy of filterIds so onCreate can look up a position with indexOf.
     */
    var filterIdList: ArrayList<Int> = ArrayList(filterIds.toList())

    /**
     * Counts down in whole seconds on binding.cameraTimer, then saves the current view-model
     * bitmap; it reaches the activity's binding with !!, so binding must be set when the timer
     * runs.
     */
    class CaptureCountdown(private val activity: MainFilterActivity, startMillis: Long) :
        CountDownTimer(startMillis, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division of the remaining time: 3900 ms shows 3, and 2900 ms shows 2.
            val text = "${millisUntilFinished / 1000}"
            activity.binding!!.cameraTimer.text = text
        }

        override fun onFinish() {
            ActivityUtils.hideView(activity.binding!!.cameraTimer)

            try {
                if (activity.viewModel.bitmap != null) {
                    Log.d(
                        "newpathsss",
                        "saveBitmapInGallery: " + activity.viewModel.bitmap
                    )
                    // A non-null Uri means the file was written and the countdown stops here; a
                    // null result means the first write threw, and the bitmap is then saved once
                    // more below.
                    if (saveFilteredImage(activity) {} != null) {
                        return
                    }
                }

                if (activity.viewModel.bitmap != null) {
                    saveFilteredImage(activity) {}
                }

            } catch (e: java.lang.InterruptedException) {
                // Only InterruptedException is caught here; saveFilteredImage already catches
                // every Exception from writing and reports it as null.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Starting value of both filterId and filterIndex before onCreate reads the intent.
         */
        const val DEFAULT_FILTER = 0
        /**
         * Writes the view-model bitmap as a JPEG into an app-specific external folder and returns
         * the file's Uri, or null when writing failed. The callback runs only after a successful
         * write.
         */
        fun saveFilteredImage(activity: MainFilterActivity, callback: (() -> Unit)?): Uri? {

            // The toast appears before writing, so it shows even when the write later fails and
            // null is returned.
            Toast.makeText(activity, activity.getString(R.string.image_capture), Toast.LENGTH_SHORT)
                .show()

            val random = Random()
            // The name is Image-<0..9999>.jpg, so a later capture can draw the same number. An
            // existing file with that name is kept: the number goes up until the name is free.
            var number = random.nextInt(10000)

            val pathBuilder: StringBuilder = StringBuilder()
            // Folder under the app's external files directory; mkdirs creates missing parent
            // folders as well.
            val folder: File = File((activity.getExternalFilesDir(null))?.getPath() + "/TimeWrapScan/")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // Example: a drawn number of 42 gives <folder>/Image-42.jpg.
            pathBuilder.append(folder.getPath()).append("/Image-").append(number).append(".jpg")
            val path = pathBuilder.toString()
            var file = File(path)
            Log.d("newpathsss", "saveBitmapInGallery: " + file)
            // If Image-42 and Image-43 already exist, the loop stops at Image-44, so the number
            // can pass 9999.
            while (file.exists()) {
                file = File(folder.getPath() + "/Image-" + (++number) + ".jpg")
            }
            try {
                val isFront: Boolean = CameraPrefs.isFrontCamera(activity)
                if (isFront) {
                    Log.d("showpreff", "saveBitmapInGallery:$isFront ")
                    // front camera frames are stored upside down, flip them back
                    activity.transformMatrix?.setScale(1f, -1f)
                    // The flipped copy replaces viewModel.bitmap itself, so it is what gets
                    // written and what later readers of the view model see.
                    activity.viewModel.bitmap = Bitmap.createBitmap(
                        activity.viewModel.bitmap!!,
                        0,
                        0,
                        activity.viewModel.bitmap!!.width,
                        activity.viewModel.bitmap!!.height,
                        activity.transformMatrix,
                        true
                    )

                }
                // FileOutputStream creates the file, or truncates an existing one, before compress
                // writes the JPEG at quality 100, the highest setting.
                val out = FileOutputStream(file)
                activity.viewModel.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()

                // The callback runs after the stream is closed, so it sees the finished file.
                callback?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a missing bitmap in the front-camera branch, ends here
                // with null, which CaptureCountdown treats as the cue to save once more.
                return null
            }
            // The Uri points at the name the loop settled on, which may differ from the first path
            // built above.
            return Uri.fromFile(file)
        }
    }

    /**
     * Needs cameraPreview set and camera permission granted; onCreate and
     * onRequestPermissionsResult are the callers. Setting cameraPreview as the surface listener
     * lets the preview start once the view's surface exists, and each call adds one more
     * TextureView to the container.
     */
    private fun startCameraPreview() {
        val isFront: Boolean = CameraPrefs.isFrontCamera(this@MainFilterActivity)
        if (isFront) {
            Log.e("211TAG", "Main: isFront  -3 ")
            textureView = TextureView(this@MainFilterActivity)

            val matrix = Matrix()

            val screenHeight: Int = this.resources.displayMetrics.heightPixels
            // setScale(1, -1) sends every y to a negative value, and postTranslate moves the
            // picture back down by 0.99 of the screen height and one pixel left. Example:
            // screenHeight 2000 gives bottomY 1980, so y 0 maps to 1980 and y 1980 maps to 0.
            val bottomY = 0.99f * screenHeight

            cameraPreview!!.setFilter(filterId)
            binding!!.container.addView(textureView)
            // mirror the front camera preview vertically
            matrix.setScale(1f, -1f)
            matrix.postTranslate(-1f, bottomY)
            textureView!!.setTransform(matrix)
            textureView!!.surfaceTextureListener = cameraPreview
        } else {
            Log.e("211TAG", "Main: isFront  -4 ")

            // The back camera view keeps the identity transform, so its preview is shown as
            // delivered.
            textureView = TextureView(this@MainFilterActivity)

            cameraPreview!!.setFilter(filterId)
            binding!!.container.addView(textureView)
            textureView!!.surfaceTextureListener = cameraPreview
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView so the layout is inflated into a window without the status
        // bar.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // binding is assigned here, before any handler below, since those handlers and
        // CaptureCountdown use it with !!.
        val inflated = MainFilterBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)

        // The banner loads only when the remote value is exactly on and a network is available; a
        // missing config gives null and hides the banner.
        val bannerSwitch = AppClass.instance?.remoteConfig?.getString("Banner_camera_on_off")
        if (bannerSwitch == "on" && ActivityUtils.isNetworkAvailable(this)) {
            Log.d("Banner_camera_on_off", "onCreate:if ")
            binding?.banerView?.visibility = View.VISIBLE
            val bannerId = AppClass.instance?.remoteConfig?.getString("Banner_camera")
            AdConfig.getInstance().loadBanner(
                this,
                bannerId,
                findViewById<FrameLayout>(R.id.banner_container),
                findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner),
                null,
                false,
                "BANNER_INLINE_LARGE_STYLE"
            )
        } else {
            Log.d("Banner_camera_on_off", "onCreate:else ")
            binding?.banerView?.visibility = View.GONE
        }

        // Created here so saveFilteredImage has a matrix to set the front-camera flip on.
        transformMatrix = Matrix()

        // initial filter id from intent
        filterId = intent.getIntExtra("raw", R.id.filter0)

        // Created before setFilter and before startCameraPreview below, since both dereference it
        // with !!.
        cameraPreview = CameraPreview(this)
        cameraPreview!!.setFilter(filterId)

        // Example: an intent carrying R.id.filter8 gives index 1, so the title is chromatic and
        // the chromatic drawable is shown; the id has to be one of filterIds for the lookup to
        // land in range.
        filterIndex = filterIdList.indexOf(filterId)

        title = filterNames[filterIndex]

        // Each branch matches the name at the same position of filterNames; an index outside 0..13
        // sets no icon.
        when (filterIndex) {
            0 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.orignal)
            }
            1 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.chromatic)
            }
            2 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.xray)
            }
            3 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.deform)
            }
            4 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.mirror)
            }
            5 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.cracked)
            }
            6 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.wavy)
            }
            7 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.ic_edging)
            }
            8 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.noise)
            }
            9 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.split_reflection)
            }
            10 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.swirl)
            }
            11 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.blur)
            }
            12 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.cross_hatch)
            }
            13 -> {
                binding?.imgFilterEmoji?.setImageResource(R.drawable.mapping)
            }
        }

        val hasCameraPermission: Boolean =
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED


        if (!hasCameraPermission) {
            // When the system asks for a rationale, only a toast is shown and no request is made,
            // so the preview does not start on this launch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                Toast.makeText(this, getString(R.string.camera_access_req), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Request code 101 is the one onRequestPermissionsResult checks before starting
                // the preview.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    101
                )
            }
        } else {

            startCameraPreview()
        }

        // A tap only sets pendingCapture; no file is written in this handler, while the timer
        // buttons below save through CaptureCountdown.
        binding?.capture?.setOnClickListener {

            pendingCapture = true
        }

        binding?.icImageOpen?.setOnClickListener {
            finish()
        }

        // Stores the opposite of the current CameraPrefs answer under showpref, then recreate()
        // runs onCreate again so startCameraPreview sets up the view anew. apply() updates the
        // in-memory preferences at once, before the recreated activity reads them.
        binding?.imgSwitchCamera?.setOnClickListener {

            val isFront: Boolean = CameraPrefs.isFrontCamera(this@MainFilterActivity)

            if (isFront) {
                val useFront = false;
                PreferenceManager.getDefaultSharedPreferences(this@MainFilterActivity).edit()
                    .putBoolean("showpref", useFront).apply()

                recreate()
            } else {
                val useFront = true;
                PreferenceManager.getDefaultSharedPreferences(this@MainFilterActivity).edit()
                    .putBoolean("showpref", useFront).apply()


                recreate()

            }
        }
        val manager = getSystemService(
            CAMERA_SERVICE
        ) as CameraManager

        // Works only while cameraPreview holds an open camera; after onStop sets it to null a tap
        // does nothing. The icon changes before setParameters, so it shows the mode just
        // requested.
        binding?.cameraFlash?.setOnClickListener {
            val camera = cameraPreview?.camera
            if (camera != null) {
                val params = camera.getParameters()
                // A lens without torch support, as most front cameras, is left as it is.
                if (params.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) != true) {
                    return@setOnClickListener
                }
                if (params.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                    binding?.cameraFlash?.setImageResource(R.drawable.ic_flash_off)
                    params.flashMode = Camera.Parameters.FLASH_MODE_OFF
                } else {
                    binding?.cameraFlash?.setImageResource(R.drawable.ic_flash_on)
                    params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                }
                camera.setParameters(params)
            }
        }


        // Swaps the options bar for the countdown choices; timerBack and each of the three choices
        // restore the same five views.
        binding?.timer?.setOnClickListener {
            binding?.timer?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.GONE
            binding?.optionsTimer?.visibility = View.VISIBLE
            binding!!.timerBack.visibility = View.VISIBLE
            binding!!.imgFilterEmoji.visibility = View.GONE


        }

        binding!!.timerBack.setOnClickListener {
            binding!!.timerBack.visibility = View.GONE
            binding?.timer?.visibility = View.VISIBLE
            binding?.optionsTimer?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding!!.imgFilterEmoji.visibility = View.VISIBLE


        }



        binding!!.threeSec.setOnClickListener {

            binding!!.timerBack.visibility = View.GONE
            binding?.timer?.visibility = View.VISIBLE
            binding?.optionsTimer?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding!!.imgFilterEmoji.visibility = View.VISIBLE

            // The extra 900 ms makes the first tick show 3 rather than 2, since the first tick
            // arrives just below the start value and onTick divides by 1000.
            val countDown = CaptureCountdown(this@MainFilterActivity, (3_000 + 900).toLong())
            countDown.start()

        }
        binding!!.fiveSec.setOnClickListener {
            binding!!.timerBack.visibility = View.GONE
            binding?.timer?.visibility = View.VISIBLE
            binding?.optionsTimer?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding!!.imgFilterEmoji.visibility = View.VISIBLE

            // Same layout reset as timerBack; 5900 ms starts the display at 5.
            val countDown = CaptureCountdown(this@MainFilterActivity, (5_000 + 900).toLong())
            countDown.start()


        }
        binding!!.tenSec.setOnClickListener {
            binding!!.timerBack.visibility = View.GONE
            binding?.timer?.visibility = View.VISIBLE
            binding?.optionsTimer?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.VISIBLE
            binding!!.imgFilterEmoji.visibility = View.VISIBLE

            // Same layout reset as timerBack; 10900 ms starts the display at 10.
            val countDown = CaptureCountdown(this@MainFilterActivity, (10_000 + 900).toLong())
            countDown.start()


        }


        binding?.bright?.setOnClickListener {
        }

        binding?.imgBackPress?.setOnClickListener {
            finish()

        }

        // Starts InitialActivity on top without finishing this one, after swapping icImageOpen for
        // imgBackPress; both of those buttons finish this activity.
        binding?.imgFilterEmoji?.setOnClickListener {
            binding?.icImageOpen?.visibility = View.GONE
            binding?.imgBackPress?.visibility = View.VISIBLE
            val intent: Intent = Intent(
                this@MainFilterActivity,
                InitialActivity::class.java
            )
            startActivity(intent)

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults, as on a cancelled request, or a denial leaves the preview
        // unstarted.
        if (requestCode == 101 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraPreview()
        }

    }


    override fun onResume() {
        super.onResume()
        ActivityUtils.hideNavigationBar(this.window)
        // When the preview's thread is still alive on resume, it is interrupted, ScanState is
        // reset to position 0 and no frame, and recreate() rebuilds the screen with a fresh
        // preview. onCreate always runs before onResume, so cameraPreview is set here.
        if (cameraPreview!!.thread != null && cameraPreview!!.thread!!
                .isAlive
        ) {
            cameraPreview!!.thread!!.interrupt()
            ScanState.position = 0
            ScanState.frame = null
            recreate()
        }
    }
    override fun onStop() {
        super.onStop()
        // Releases the camera and clears the field, so the flash handler sees no camera until a
        // new preview opens one.
        if (cameraPreview?.camera != null) {
            cameraPreview?.camera!!
                .release()
            cameraPreview?.camera = null
            Log.d("TAG", "releaseCamera: call")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items of R.menu.filter supply the ids that onOptionsItemSelected uses as filter ids.
        menuInflater.inflate(R.menu.filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        // Records the id and hands it to the running preview. Returning true consumes every menu
        // item.
        filterId = item.itemId
        // filterIndex and the title keep their values from onCreate; only the running preview
        // changes filter.
        cameraPreview?.setFilter(filterId)
        return true
    }

}
