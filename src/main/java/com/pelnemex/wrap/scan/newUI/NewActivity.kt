/*
 * Runs the home screen: a horizontal row of category chips drives a two-column template grid, and
 * tapping a template shows an interstitial before OpenVideoAction opens it. Around that, onCreate
 * and onResume gate ads, the premium prompt and the overlay and notification prompts on the
 * premium flag, remote config values and network state. AppPreferences and AppState carry the
 * overlay prompt's answer between launches, and the listeners in showPermissionDialog write it
 * back. onResume also starts ServiceClass as a foreground service whenever it is not found among
 * the running services.
 */
package com.pelnemex.wrap.scan.newUI

import ui.adgrid.AdGridAdapter
import ui.adgrid.CategoryAdapter
import ui.adgrid.NewActivityClickListener
import ui.adgrid.PermissionCancelListener
import ui.adgrid.PermissionClickListener
import ui.adgrid.PermissionDismissListener
import ads.bridge.AdLoadContext
import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.BaseActivity
import app.dispatch.OverlayPermissionCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnemex.wrap.scan.AppClass
import com.pelnemex.wrap.scan.locknotification.ServiceClass
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import app.viewbinding.TwoRecyclerBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.billing.ClickHandler
import app.themes.GridItem
import app.rating.AdLogListener
import app.rating.AppPreferences
import app.rating.AppState
import app.rating.RatingDialog
import app.rating.RemoteConfigFetcher
import app.rating.showPremiumDialog
import app.rating.ActivityUtils.disableAppOpenAd
import app.rating.ActivityUtils.filterByCategory
import app.rating.ActivityUtils.hideNavigationBar
import app.rating.ActivityUtils.hideView
import app.rating.ActivityUtils.interstitialAd
import app.rating.ActivityUtils.isConnected
import app.rating.ActivityUtils.isNetworkAvailable
import app.rating.ActivityUtils.loadBannerAd
import app.rating.ActivityUtils.setOnClick
import app.rating.ActivityUtils.showInterstitialThen
import app.ui.click.OpenVideoAction

class NewActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it; every use goes through ?. so a call made before then does
     * nothing.
     */
    private var binding: TwoRecyclerBinding? = null

    /**
     * Created in onCreate; category taps and onResume both refresh the grid through this
     * reference.
     */
    private var gridAdapter: AdGridAdapter? = null

    /**
     * disableClicks sets this to false just before it posts its delayed runnable.
     */
    @JvmField
    var isClickable = true

    /**
     * Seven chips in display order. Each name has to match a filterByCategory category and the
     * strings the chip callback compares. Trendy comes first so it matches the grid's initial
     * filter and selectedCategoryPosition 0.
     */
    private val categories = arrayListOf(
        GridItem("Trendy", "", -1, -1),
        GridItem("Halloween", "", -1, -1),
        GridItem("Couple", "", -1, -1),
        GridItem("Funny", "", -1, -1),
        GridItem("Challenge", "", -1, -1),
        GridItem("Christmas", "", -1, -1),
        GridItem("Scary", "", -1, -1)
    )

    /**
     * Blocks clicks for 2000 ms by posting a runnable on the root view that restores the flag. A
     * second call inside the window posts a second restore. With no binding nothing is posted and
     * the flag stays false.
     */
    fun disableClicks() {
        isClickable = false
        binding?.root?.postDelayed({ isClickable = true }, 2000L)
    }

    /** The camera button's action (app.billing.ClickHandler): the same as OpenWarpScanAction. */
    class OpenCameraCallback(activity: NewActivity) : () -> Unit by OpenWarpScanAction(activity)

    /**
     * A false or missing IsFirstTime in the default shared preferences shows the rating dialog,
     * and its callback ends the whole task with finishAffinity; a true value shows the exit dialog
     * instead.
     */
    override fun onBackPressed() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val isFirstTime = sharedPrefs.getBoolean("IsFirstTime", false)
        if (!isFirstTime) {
            RatingDialog(this).show {finishAffinity()
            }
        }
        else
        {
            showExitDialog()
        }


    }

    private var preferenceStore: AppPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before setContentView and before anything below touches binding, since every
        // view lookup goes through it.
        binding = TwoRecyclerBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        window?.let { hideNavigationBar(it) }
        // Must be set before the !! read on the next line and before any permission dialog
        // listener reads it.
        preferenceStore = AppPreferences(applicationContext)
        // The overlay prompt's stored answer is what the notification flow below checks.
        AppState.isAdEnabled = preferenceStore!!.isAdEnabled
        // The highlighted chip follows the grid, which starts on the first chip.
        AppState.selectedCategoryPosition = 0

        // Logged on every creation, so a recreated activity logs it again.
        FirebaseAnalytics.getInstance(this).logEvent(
            "home_view",
            null
        )


        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }


        // Collects connectivity for the activity's lifetime; lifecycleScope cancels the collection
        // on destroy.
        lifecycleScope.launch {
            isConnected(this@NewActivity).collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Each true emission for a non-premium user with interstitialHomeScreen at 1
                    // preloads into the shared interstitialAd. The load is skipped while a loaded
                    // ad is already held, so reconnects do not start extra loads.
                    if (value && !isPremium) {
                        Log.d(
                            "showremotevahhh",
                            "onCreate: " + RemoteConfigFetcher.defaultSettings.interstitialHomeScreen.value
                        )

                        if (RemoteConfigFetcher.defaultSettings.interstitialHomeScreen.value == 1) {
                            val ad = interstitialAd
                            if (ad == null || !ad.isLoaded()) {
                                var isAdmob: Boolean? = null
                                if (AppClass.instance != null)
                                    isAdmob = AppClass.isUsingAdmob(this@NewActivity)
                                // The ad unit is chosen by AppClass.isUsingAdmob.
                                val adUnit =
                                    if (isAdmob!!) "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID" else "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID"

                                interstitialAd = AdLoadContext.getInstance()
                                    .loadInterstitial(this@NewActivity, adUnit, AdLogListener())
                            }
                        }
                    }
                }

            })
        }

        // Premium users lose imageOne. Others get the premium dialog 1500 ms later, which
        // lifecycleScope drops if the activity is destroyed first.
        if (isPremium) {

            binding?.imageOne?.let { hideView(it) }
        } else {
            lifecycleScope.launch {
                delay(1500)
                Log.d("showbdilaog", "onCreate: ")
                showPremiumDialog { }
            }
        }
        // Tapping a template shows an interstitial first, and OpenVideoAction runs after it.
        gridAdapter = AdGridAdapter(this) { item ->
            showInterstitialThen(this@NewActivity, OpenVideoAction(item, this@NewActivity))

        }
        binding?.recyclerTwo?.adapter = gridAdapter
        // Starts on Trendy to match the first chip.
        gridAdapter?.setItems(filterByCategory("Trendy"))
        val gridLayoutManager = GridLayoutManager(this@NewActivity, 2)
        binding?.recyclerTwo?.layoutManager = gridLayoutManager
        // A chip tap swaps the grid's items for that category and logs one event per known name.
        // The checks are separate ifs on distinct strings, so at most one matches, and a name
        // outside the seven logs nothing.
        val categoryAdapter = CategoryAdapter(this@NewActivity) { category ->
            gridAdapter?.setItems(filterByCategory(category))
            gridAdapter?.notifyDataSetChanged()

            if (category == "Trendy") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_Trending_template_click",
                    null
                )
                Log.d("showTitle", "onCreate: trendy")
            }
            if (category == "Halloween") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_Halloween_template_click",
                    null
                )
            }
            if (category == "Couple") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_couple_template_click",
                    null
                )
            }
            if (category == "Funny") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_funny_template_click",
                    null
                )
            }
            if (category == "Challenge") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_Challenge_template_click",
                    null
                )
            }
            if (category == "Christmas") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_christmas_template_click",
                    null
                )
            }
            if (category == "Scary") {
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_scary_template_click",
                    null
                )
            }
        }
        binding?.recyclerOne?.adapter = categoryAdapter
        val categoryLayoutManager =
            LinearLayoutManager(this@NewActivity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerOne?.layoutManager = categoryLayoutManager
        // Clearing first leaves the adapter holding exactly the seven chips, whatever it started
        // with.
        categoryAdapter.categories.clear()
        categoryAdapter.categories.addAll(categories)
        categoryAdapter.notifyDataSetChanged()
        // The analytics event is logged before SavedImages opens.
        binding?.contentLayout?.setOnClickListener {
            FirebaseAnalytics.getInstance(this@NewActivity).logEvent("home_my_creation_click", null)
            OpenSavedImagesAction(this@NewActivity).invoke()
        }
        binding?.emptyImage?.setOnClickListener(ClickHandler(this, 7))
        binding?.emptyLayout?.setOnClickListener(NewActivityClickListener(this, 0))
        binding?.imageOne?.setOnClickListener(PermissionClickListener(this, 0))
        binding?.imageTwo?.let {
            // disableAppOpenAd runs before the rating dialog opens, and IgnoredResultCallback
            // discards the dialog's result.
            setOnClick(it) {
                disableAppOpenAd()
                FirebaseAnalytics.getInstance(this@NewActivity).logEvent(
                    "home_rate_click",
                    null
                )
                RatingDialog(this).show(IgnoredResultCallback)
            }
        }


        // Only runs when show_notification is 1. With the ad flag off, the first pass only stores
        // isFirstTime; later launches ask for overlay permission if it is missing. For example,
        // launch one finds false, stores true and shows nothing. Launch two finds true and calls
        // showPermissionDialog when canDrawOverlays is false. With the flag on, notification
        // permission is requested and the answer ignored.
        if (RemoteConfigFetcher.defaultSettings.show_notification.value == 1) {

            if (!AppState.isAdEnabled) {

                val firstTime = preferenceStore?.isFirstTime
                if (!firstTime!!) {
                    Log.d("checkTimes", "onCreate:1 ")
                    preferenceStore?.setIsFirstTime(true)
                } else {
                    Log.d("checkTimes", "onCreate:2 ")

                    val hasOverlayPermission = Settings.canDrawOverlays(this@NewActivity)
                    if (hasOverlayPermission) {
                        Log.d("hasOverlayPermissionb", "onCreate:yes ")


                    } else {
                        Log.d("hasOverlayPermissionb", "onCreate: no")
                        showPermissionDialog()

                    }


                }
            } else {

                requestNotificationPermission(IgnoredBooleanCallbackD)
            }
        }
    }

    /**
     * Runs on every return to the screen, so the banner is reloaded and the service check repeated
     * each time.
     */
    public override fun onResume() {
        super.onResume()

        // A banner loads only for non-premium users with bannerHome at 1 and a network. Otherwise
        // the container goes INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (!isPremium) {
            if (RemoteConfigFetcher.defaultSettings.bannerHome.value == 1 && isNetworkAvailable(
                    this
                )
            ) {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "home_banner_view",
                    null
                )
                Log.d("nativeBannerMain11", "onResume: ")
                var adUnitId : String
                // The same AppClass check as the interstitial; here a null AppClass.instance
                // selects the second unit.
                adUnitId = if (AppClass.instance != null && AppClass.isUsingAdmob(this)) {
                    "YOUR_ADMOB_BANNER_AD_UNIT_ID"
                } else {
                    "YOUR_APPLOVIN_BANNER_AD_UNIT_ID"

                }
                binding?.frameContainer?.let {
                    loadBannerAd(
                        this,
                        it,adUnitId
                    )
                }
            } else {


                binding?.frameContainer?.setVisibility(View.INVISIBLE)
            }
        } else {


            binding?.frameContainer?.setVisibility(View.INVISIBLE)
        }

        // Scans the running services for ServiceClass by class name and starts it only when it is
        // absent. On API 26 and later ContextCompat uses startForegroundService, so the service
        // must then call startForeground promptly.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        var serviceRunning = false
        val services = manager?.getRunningServices(Int.MAX_VALUE) ?: emptyList()
        for (service in services) {
            if (ServiceClass::class.java.name == service.service.className) {
                serviceRunning = true
                break
            }
        }
        if (!serviceRunning) {
            val intent = Intent(this, ServiceClass::class.java)
            ContextCompat.startForegroundService(this, intent)
        }
        // Here intent is the activity's launch intent, not the local one above; the fromprimium
        // extra makes the grid redraw its items.
        if (intent.getBooleanExtra("fromprimium", false))
            gridAdapter?.notifyDataSetChanged()

    }


    /**
     * Registered in a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. OverlayPermissionCallback receives the result.
     */
    @JvmField
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OverlayPermissionCallback(this, 21)
    )


    /**
     * Shows the dialog that asks the user to allow drawing over other apps.
     */
    private fun showPermissionDialog() {

        Log.d("showPermissionDialogaa", "showPermissionDialog: ")
        FirebaseAnalytics.getInstance(this).logEvent(
            "noti_permission_noti_view",
            null
        )
        // Inflated with no parent because setContentView on the Dialog attaches it.
        val dialogView =
            layoutInflater.inflate(R.layout.overlay_permission_dialog, null)
        dialog = Dialog(this)
        dialog?.setContentView(dialogView)
        // Cancelable, so a back press fires the cancel listener below as well as the dismiss
        // listener.
        dialog?.setCancelable(true)
        dialog?.show()
        val cancelButton =
            dialogView.findViewById<Button>(R.id.cancel)
        val allowButton =
            dialogView.findViewById<Button>(R.id.allow)
        // Every cancel, including the one from the cancel button, runs PermissionCancelListener
        // and then turns isAdEnabled on if it was off.
        dialog?.setOnCancelListener {
            PermissionCancelListener(this).onCancel(it)
            Log.d("loadedAdaaaa", "on cancel")
            val adEnabled = preferenceStore?.isAdEnabled !!
            if (!adEnabled) {
                preferenceStore?.setIsAdEnabled(true)
            }

        }

        cancelButton.setOnClickListener { view: View? ->


            val adEnabled = preferenceStore?.isAdEnabled !!
            if (!adEnabled) {
                Log.d("loadedAdaaaa", "setisAd:disable ")
                preferenceStore?.setIsAdEnabled(false)
            }

            // cancel() leads to the cancel listener and then the dismiss listener, so the flag
            // logic in both still applies.
            dialog?.cancel()
            NewActivityClickListener(this, 1).onClick(view)
        }
        allowButton.setOnClickListener { view: View? ->
            val adEnabled = preferenceStore?.isAdEnabled !!
            if (!adEnabled) {
                Log.d("loadedAdaaaa", "setisAd:disable ")
                preferenceStore?.setIsAdEnabled(false)
            }

            FirebaseAnalytics.getInstance(this).logEvent(
                "noti_permission_allow_btn",
                null
            )
            // The allow button does not close the dialog here; it logs the event and leaves the
            // tap to PermissionClickListener(this, 1).
            PermissionClickListener(this, 1).onClick(view)
        }
        // Runs on every close. Once overlay permission is granted it turns isAdEnabled off. For
        // example, a cancel with the flag off first sets it true in the cancel listener, and this
        // listener sets it back to false if canDrawOverlays returns true.
        dialog?.setOnDismissListener {
            PermissionDismissListener(this).onDismiss(it)
            val hasOverlayPermission = Settings
                .canDrawOverlays(this)
            if (hasOverlayPermission) {
                Log.d("loadedAdaaaa", "setisAd:disable2 ")
                preferenceStore?.setIsAdEnabled(false)
            }
        }

    }

}
