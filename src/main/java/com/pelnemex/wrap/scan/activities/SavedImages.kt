/*
 * Shows the user's saved media in a grid and opens the right viewer when an item is tapped. Each
 * time FileViewModel's image LiveData emits, loadImages swaps in the new list, hands it to
 * SavedFilesAdapter and sets isEmptyLiveData. setupLiveData forwards each isEmptyLiveData value to
 * SavedImagesAdCheck. A tap stores the file path in mediaViewModel() and starts ImageViewer or
 * VideoViewer. The options button opens a bottom sheet whose delete and share rows are handled by
 * separate listener classes.
 */
package com.pelnemex.wrap.scan.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnemex.wrap.scan.newUI.NewActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import app.viewbinding.ShimmerButtonsBinding
import app.rating.ActivityUtils
import app.rating.GridSpacingDecoration
import app.rating.RemoteConfigFetcher
import app.ui.click.ActionClickListener
import app.ui.click.BaseActivity
import app.ui.click.DialogDismissListener
import app.ui.click.DeleteImageClickListener
import app.ui.click.SavedImagesAdCheck
import app.handlers.SwitchClickListener
import app.ui.actions.DismissListener
import files.FileModel
import files.FileViewModel
import app.callbacks.SavedFilesAdapter

class SavedImages : BaseActivity() {
    /**
     * Holds true when the loaded list has items and false when it is empty, which is the reverse
     * of what the name suggests.
     */
    var isEmptyLiveData = MutableLiveData<Boolean>()
    val binding by lazy { ShimmerButtonsBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[FileViewModel::class.java] }
    @JvmField var listCallback: SavedFilesAdapter? = null

    @JvmField var images = ArrayList<FileModel>()
    @JvmField var allImages = ArrayList<FileModel>()
    /**
     * When true, loadImages keeps the native ad hidden even if every other condition for showing
     * it is met.
     */
    @JvmField var showDownloadModule = false
    @JvmField var firstVisit = true
    /**
     * Gates item taps. The first tap clears it, and it is restored 2000 ms later, so further taps
     * within two seconds open nothing.
     */
    var canOpenItem = true


    /**
     * When this activity is the only one in its task, back goes to MainActivity instead of leaving
     * the app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else super.onBackPressed()
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
            setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).logEvent("my_creation_view", null)
        setupLiveData()

            // The extra is read but its value is not used
            intent?.getBooleanExtra("ShowDownloadModule", false)

            listCallback = SavedFilesAdapter(
                this,
                onItemClick = { item ->
                    FirebaseAnalytics.getInstance(this).logEvent("my_creation_item_click", null)
                    val model = mediaViewModel()
                    val path = item.file?.path
                    if (path != null) {
                        // The viewer intents below carry no extras, so this model is the only way
                        // the chosen path reaches the viewer.
                        model.mediaPath = path
                        if (canOpenItem) {
                            canOpenItem = false
                            // The delayed reset is posted on the root view even if no viewer
                            // matches below, so an unsupported file still locks taps for two
                            // seconds.
                            binding.root.postDelayed({
                                canOpenItem = true
                            }, 2000)

                            // Matches on the raw suffix, with no dot. For example, "x.jpg" opens
                            // ImageViewer, "x.mp4" or "x.ts" opens VideoViewer, and "x.png" opens
                            // nothing.
                            if (mediaViewModel().mediaPath.endsWith("jpg")) {
                                startActivity(
                                    Intent(
                                        this,
                                        ImageViewer::class.java
                                    )
                                )
                            } else if (mediaViewModel().mediaPath.endsWith(
                                    "mp4"
                                )
                            ) {
                                startActivity(
                                    Intent(
                                        this,
                                        VideoViewer::class.java
                                    )
                                )
                            } else if (mediaViewModel().mediaPath.endsWith("ts")) {
                                startActivity(
                                    Intent(
                                        this,
                                        VideoViewer::class.java
                                    )
                                )
                            }
                        }
                    }


                },
                onOptionsClick = { item, position ->
                    val view = layoutInflater.inflate(R.layout.option_menu_sheet, null)
                    activeDialog = BottomSheetDialog(this)

                    val deleteLayout: LinearLayout = view.findViewById(R.id.deleteLayout)
                    val shareLayout: LinearLayout = view.findViewById(R.id.shareLayout)
                    activeDialog?.setContentView(view)
                    activeDialog?.show()

                    deleteLayout.setOnClickListener(
                        DeleteImageClickListener(
                            this,
                            item,
                            position
                        )
                    )
                    shareLayout.setOnClickListener(
                        SwitchClickListener(
                            2,
                            this,
                            item
                        )
                    )

                    activeDialog?.setOnDismissListener(
                        DialogDismissListener(
                            this,
                            2,

                        )
                    )

                }
            )
            // The cast below requires the layout to already give recyclerView a GridLayoutManager;
            // otherwise it throws ClassCastException.
            binding.recyclerView.apply {
                val largeSpanCount = 2 // Number of columns for large items
                addItemDecoration(GridSpacingDecoration())
                adapter = this@SavedImages.listCallback

                (layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Items whose adapter view type is 0 take largeSpanCount (2) columns,
                            // and every other item takes 1. With two columns, a type-0 item fills
                            // a whole row.
                            return if (this@SavedImages.listCallback?.getItemViewType(position) == 0) largeSpanCount else 1
                        }
                    }
            }
            // Assigns the same adapter instance that was set inside the apply block above.
            binding.recyclerView.adapter = listCallback
            binding.apply {
                // The two buttons get different listener classes, each with its own integer code.
                btnMyCreations.setOnClickListener(ActionClickListener(0, this, this@SavedImages))
                btnMyDownloads.setOnClickListener(DismissListener(3, this@SavedImages, this))
            }
            // Opens NewActivity without finishing this activity, so it stays on the back stack.
            ActivityUtils.setOnClick(binding.toolbar.backBtn) {
                FirebaseAnalytics.getInstance(this@SavedImages).logEvent("my_creation_back_click", null)
                val intent = Intent(this@SavedImages, NewActivity::class.java)
                startActivity(intent)
            }
            loadImages()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.getBooleanExtra("ShowDownloadModule", false)
    }

    override fun onResume() {
        super.onResume()

        ActivityUtils.hideNavigationBar(window)
    }


    /**
     * Adds a new observer on each call, so the block below runs for every emission of the LiveData
     * returned by getImages. When the list is non-empty, the ad is made visible only if the
     * network is up, the user is not premium, native_mycreation is 1 and showDownloadModule is
     * false. If any of these fails, the ad's current visibility is left unchanged.
     */
    fun loadImages() {
        viewModel.getImages(application).observe(this) { list ->
            images.clear()
            images = list
            listCallback?.updateList(images)
            if (images.isEmpty()) {
                isEmptyLiveData.value = false
                binding.aperoNativeAdSavedImages.visibility = View.GONE
            } else {
                isEmptyLiveData.value = true
                if (ActivityUtils.isNetworkAvailable(this) && !isPremium && RemoteConfigFetcher.defaultSettings.native_mycreation.value == 1) {
                    if (!showDownloadModule) {
                        binding.aperoNativeAdSavedImages.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * Each value posted to isEmptyLiveData, which is true when images exist, is passed to a single
     * SavedImagesAdCheck built for this activity.
     */
    private fun setupLiveData() {
        val adCheck = SavedImagesAdCheck(this@SavedImages)
        isEmptyLiveData.observe(this, Observer { hasImages ->
            adCheck.invoke(hasImages)
        })
    }

    companion object {
        /**
         * Belongs to the companion object, so it is shared by every instance of this activity.
         * Nothing in this class writes it.
         */
        @JvmField var lastSavedPath: String? = null
    }
}
