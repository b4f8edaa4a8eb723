/*
 * Runs the home screen that lists video theme categories and routes taps to the camera, gallery,
 * settings, purchase and rating screens. In onCreate it inflates CoordinatorBinding and fills the
 * category recycler from remote config rows when online, or from a fixed list when offline. For
 * non-premium users it shows a premium dialog after a short delay, and depending on a remote flag
 * and ad state it asks for overlay or notification permission. onResume loads a banner for
 * non-premium users and starts ServiceClass if it is not already running. The isClickable gate and
 * the static instance are read through plain fields outside this class.
 */
package com.pelnemex.wrap.scan.activities

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ClickHandler
import app.billing.NavClickHandler
import app.rating.ActivityUtils
import app.rating.AppPreferences
import app.rating.AppState
import app.rating.RatingDialog
import app.rating.RemoteConfigFetcher
import app.rating.showPremiumDialog
import app.themes.AdapterCallbacks
import app.themes.GridItem
import app.themes.ThemeAdAdapter
import app.ui.click.BaseActivity
import app.ui.click.DialogDismissListener
import app.ui.click.MainCancelListener
import app.ui.click.MainClickListener
import app.ui.click.MainDialogClickListener
import app.ui.click.MainScrollListener
import app.ui.click.OpenVideoAction
import app.viewbinding.CoordinatorBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnemex.wrap.scan.AppClass
import com.pelnemex.wrap.scan.locknotification.ServiceClass
import com.pelnemex.wrap.scan.newUI.OpenSavedImagesAction
import com.pelnemex.wrap.scan.newdesign.SeeAllVideoActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements AdapterCallbacks so taps on ThemeAdAdapter rows come back to this activity.
 */
class MainActivity() : BaseActivity(),AdapterCallbacks{
    lateinit var binding:CoordinatorBinding
    /**
     * Offline fallback rows: each GridItem sets only a title, with an empty string and -1 for both
     * numeric fields.
     */
    private val categories= arrayListOf(
            GridItem("Trendy", "", -1, -1),
            GridItem("Halloween", "", -1, -1),
            GridItem("Couple", "", -1, -1),
            GridItem("Funny", "", -1, -1),
            GridItem("Challenge", "", -1, -1),
            GridItem("Christmas", "", -1, -1),
            GridItem("Scary", "", -1, -1)
    )
    /**
     * Built in onCreate from the application context and null before that, which is why every read
     * uses safe calls.
     */
    private var prefsHelper: AppPreferences? = null
    override fun onThemeSelected(theme: GridItem) {
        // Opening the chosen theme's video goes through ActivityUtils.showInterstitialThen rather
        // than starting at once.
        ActivityUtils.showInterstitialThen(this,OpenVideoAction(theme, this))

    }
    override fun onThemeItemSelected(theme: GridItem, type: String) {
        // Only the type string is passed on, as the "type" extra; the tapped GridItem is not sent
        // to SeeAllVideoActivity.
        val intent = Intent(this, SeeAllVideoActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }
    companion object {
        /**
         * Exposed as a plain static field; onCreate replaces this initial value with the running
         * activity.
         */
        @JvmField
        var instance: MainActivity = MainActivity()
    }

    /** Opens Setting after clicks are disabled, as the settings button does. */
    class OpenSettingsAction(private val activity: MainActivity) : () -> Unit {
        /**
         * Clearing isClickable before starting Setting lets code that checks the flag ignore
         * further taps for two seconds.
         */
        override fun invoke() {
            activity.disableClicks()
            activity.startActivity(Intent(activity, Setting::class.java))
        }
    }

    /** The gallery card's action (app.billing.NavClickHandler): the same as OpenSavedImagesAction. */
    class OpenCreationsCallback(activity: MainActivity) : () -> Unit by OpenSavedImagesAction(activity)

    /**
     * Click gate: true means taps are accepted. disableClicks clears it and a posted task sets it
     * back.
     */
    @JvmField
    var isClickable = true
    /**
     * Each call posts its own reset on binding.root, so binding must already be set by onCreate.
     * For calls at 0 s and 1.5 s, the first reset re-enables clicks at 2 s.
     */
    fun disableClicks() {
        isClickable = false
            binding.root.postDelayed({
                isClickable = true
            }, 2000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing and the black status bar are set before super.onCreate and before
        // the content view is set.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        super.onCreate(savedInstanceState)
        val inflated = CoordinatorBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)

        window?.let { ActivityUtils.hideNavigationBar(it) }

        prefsHelper = AppPreferences(applicationContext)
        // Set here, after binding exists, so code reading instance gets a usable view hierarchy.
        MainActivity.instance = this
        FirebaseAnalytics.getInstance(this).logEvent("home_view", null)
        Log.d("showListConfig", "onCreate: ${RemoteConfigFetcher.categoryRows}")
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            isGranted: Boolean ->

        }
        // With a connection the list comes from the remote config category rows; offline it falls back
        // to the fixed category list above, so the screen is never left without rows.
        if (ActivityUtils.isNetworkAvailable(this)){
            // Uses whatever rows RemoteConfigFetcher holds at this moment; they are not reloaded
            // when a later fetch finishes.
            val adapter = ThemeAdAdapter(this, this,RemoteConfigFetcher.categoryRows)

            binding.mainContent.categoryRecycler.layoutManager = LinearLayoutManager(this)
            binding.mainContent.categoryRecycler.adapter = adapter
            binding.mainContent.categoryRecycler.isNestedScrollingEnabled = false
        }else{
            val adapter = ThemeAdAdapter(this, this,categories)
            binding.mainContent.categoryRecycler.layoutManager = LinearLayoutManager(this)
            binding.mainContent.categoryRecycler.adapter = adapter
            binding.mainContent.categoryRecycler.isNestedScrollingEnabled = false
        }

        // Registered on the scroll view's tree observer, so the listener runs on every scroll
        // change.
        binding.mainContent.scrollView.viewTreeObserver.addOnScrollChangedListener(MainScrollListener(this))

        // The connectivity flow is collected in lifecycleScope, so collection ends when the
        // activity is destroyed.
        lifecycleScope.launch {
            ActivityUtils.isConnected(this@MainActivity).collect { isConnected ->
                if (isConnected) {
                    isPremium
                }
            }
        }
        // isPremium is read once here. Premium users have the purchase button hidden. Others get
        // the premium dialog after 1.5 s, and it is dropped if the activity is destroyed first.
        if (isPremium) {
            ActivityUtils.hideView(binding.mainContent.purchase)

        }else{
            lifecycleScope.launch {
                delay(1500)
                Log.d("showbdilaog", "onCreate: ")
                showPremiumDialog { }
            }
        }
        binding.mainContent.cameraCardView.setOnClickListener(MainClickListener(this, 1))
        binding.mainContent.purchase.setOnClickListener(ClickHandler(this, 5))
        binding.mainContent.galleryCardView.setOnClickListener(NavClickHandler(this, 5))
        binding.mainContent.settings.setOnClickListener(MainDialogClickListener(this, 0))
        binding.mainContent.openWarpCamera.setOnClickListener(MainClickListener(this, 0))

        // App-open ads are turned off before the rating dialog opens. Its callback here is empty,
        // while the back-press path finishes the task.
        ActivityUtils.setOnClick(binding.mainContent.rateUs) {
            ActivityUtils.disableAppOpenAd()
            val ratingDialog =RatingDialog(this)
            ratingDialog.show {}
        }

        // The permission flow runs only when show_notification equals 1. With ads disabled, the
        // first launch only stores is_first_time as true. On every later launch without overlay
        // permission, showPermissionDialog runs. For example, launch 1 sets the flag and launch 2
        // shows the dialog.
        if (RemoteConfigFetcher.defaultSettings.show_notification.value == 1){
            if (!AppState.isAdEnabled){
                val launchedBefore = prefsHelper?.preferences?.getBoolean("is_first_time", false)
                if (!launchedBefore!!) {
                    Log.d("checkTimes", "onCreate:1 ")
                    prefsHelper?.preferences?.edit()?.putBoolean("is_first_time", true)?.apply()
                } else {

                    Log.d("checkTimes", "onCreate:2 ")

                    if (Settings.canDrawOverlays(this@MainActivity)) {
                        Log.d("hasOverlayPermissionb", "onCreate:yes ")
                    } else {
                        Log.d("hasOverlayPermissionb", "onCreate: no")
                        showPermissionDialog()
                    }
                }
            }else{
                // When ads are enabled the dialog above is skipped and the notification
                // permission is asked instead.
                requestNotificationPermission{}
            }


        }

    }
    /**
     * Inflates overlay_permission_dialog into the inherited dialog field and logs a view event.
     * Back, the cancel and allow buttons, and dismissal each get a listener bound to this
     * activity.
     */
    private fun showPermissionDialog() {
        Log.d("showPermissionDialogaa", "showPermissionDialog: ")
        FirebaseAnalytics.getInstance(this@MainActivity).logEvent("noti_permission_noti_view", null)
        val view = layoutInflater.inflate(R.layout.overlay_permission_dialog, null)
        dialog = Dialog(this@MainActivity).apply {
            setContentView(view)
        }

        dialog?.setCancelable(true)
        dialog?.show()

        // The buttons are looked up on the inflated view, which already exists before show, so
        // their order relative to show does not matter.
        val cancel = view.findViewById<Button>(R.id.cancel)
        val allow = view.findViewById<Button>(R.id.allow)

        // Handle dialog dismiss when back is pressed
        dialog?.setOnCancelListener(MainCancelListener(this))

        // Handle Cancel button click
        cancel.setOnClickListener(MainDialogClickListener(this, 1))

        // Handle Allow button click: opens the overlay settings for this package
        allow.setOnClickListener(MainClickListener(this, 2))

        // Dismiss fires for every way the dialog closes, including after the cancel listener when
        // back is pressed.
        dialog?.setOnDismissListener(DialogDismissListener(this, 1))

    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires. The callback ignores the result code and
     * checks Settings.canDrawOverlays directly.
     */
    @JvmField
    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Settings.canDrawOverlays(this)) {


            FirebaseAnalytics.getInstance(this@MainActivity).logEvent("noti_permission_granted_noti", null)
        } else {

            FirebaseAnalytics.getInstance(this)
                .logEvent("noti_permission_not_granted_noti", null)
        }
    }
    override fun onResume() {
        super.onResume()
        // The banner is reloaded on every resume. Its id depends on AppClass.isUsingAdmob, and the
        // second id is used whenever AppClass.instance is null.
        if (!isPremium) {
            FirebaseAnalytics.getInstance(this).logEvent("ad_banner_home_view", null)
            Log.d("nativeBannerMain11", "onResume: ")
            val bannerAdUnitId =if(AppClass.instance!=null&& AppClass.isUsingAdmob(this)) {
                "ca-app-pub-0000000000000000/0000000000"
            } else {
                "0000000000000000"
            }
            ActivityUtils.loadBannerAd(this,binding.mainContent.bannerViewMain,bannerAdUnitId)

        }
        else{
            // INVISIBLE keeps the banner's layout space, so the rest of the screen does not shift.
            binding.mainContent.bannerViewMain.visibility=View.INVISIBLE
        }

        // Check if ServiceClass is already running
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val runningServices = activityManager?.getRunningServices(Integer.MAX_VALUE) ?: emptyList()
        // A service counts as running when its class name matches ServiceClass. A null
        // ActivityManager gives an empty list, which leads to a start attempt.
        val isServiceRunning = runningServices.any { it.service.className == ServiceClass::class.java.name }

        if (!isServiceRunning) {
            // Start service if not already running
            val serviceIntent = Intent(this, ServiceClass::class.java)
            // On Android 8 and later a service started this way must call startForeground soon
            // after starting.
            ContextCompat.startForegroundService(this, serviceIntent)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The settings item is consumed here without any action.
            R.id.action_settings -> return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads IsFirstTime from default shared preferences, which is a different store and key
        // from the is_first_time value in AppPreferences.
        val isFirstTime = sharedPreferences.getBoolean("IsFirstTime", false)

        // When the flag is false or missing, back shows the rating dialog and finishes the whole
        // task from its callback. Otherwise it shows the exit dialog.
        if (!isFirstTime) {
            val ratingDialog = RatingDialog(this@MainActivity)
            // Set a callback to handle user interaction
            ratingDialog.show {
                finishAffinity()
            }
        } else {
          showExitDialog()
        }

    }
    override fun onDestroy() {
        // Only the superclass runs here; the banner and the started service are not released in
        // this class.
        super.onDestroy()

    }
}
