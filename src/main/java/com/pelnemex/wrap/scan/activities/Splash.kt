/*
 * Shows the splash screen, finds out from PurchaseManager whether the user has bought, stores that
 * through ActivityUtils.setPurchased, and only then fetches remote config with a
 * SplashOnboardingAction. If billing is already set up, this runs at once in onCreate; otherwise
 * it runs later from the billing listener. Each onResume fetches the config again and then either
 * observes AppState.adLiveData with a SplashBannerAction or hides the native ad view. Get Started
 * and a fully granted permission result both lead to ActivityUtils.checkFirstOpenAndPermission,
 * while a denial without a rationale leads to a dialog that opens app settings.
 */
package com.pelnemex.wrap.scan.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ads.control.applovin.AppOpenMax
import com.google.firebase.analytics.FirebaseAnalytics
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import app.rating.ActivityUtils
import app.rating.AppState
import app.rating.RemoteConfigFetcher
import app.ui.click.BaseActivity
import app.billing.PurchaseManager
import databinding.SplashBinding
import ads.bridge.AdCallback

class Splash : BaseActivity() {
    private lateinit var bindings : SplashBinding

    /**
     * finishAffinity also closes the activities beneath this one in the task, so Back leaves the
     * app instead of returning to a lower screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    var liveData: MutableLiveData<Boolean> = MutableLiveData()

    var preferences: SharedPreferences? = null
    var isFirstTimeOpen: Boolean? = null
    var isOnBoardingOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = SplashBinding.inflate(layoutInflater)
        setContentView(getBindings().root)  // Use binding.root to set content view



        Log.d("checkPurchasededd", "onCreate: $isPremium")
        FirebaseAnalytics.getInstance(this).logEvent("get_started_view", null)
        Log.d("checkflow", "onCreate: ")
        preferences = getSharedPreferences("TimeWrapDatabase", MODE_PRIVATE)
        // A missing key reads as true, so a fresh install counts as a first open.
        isFirstTimeOpen = preferences?.getBoolean("isFirstimeOpen", true)
        // Comparing with true turns the null from absent preferences into false.
        isOnBoardingOpen = preferences?.getBoolean("isOnBoardingOpen", false) ==true


        // Loads the remote settings and then decides where the splash goes next
        val action = { RemoteConfigFetcher.fetchRemoteConfig(this, SplashOnboardingAction(this)) }

        // Both branches store the purchase state before calling action(), so the config fetch and
        // later ActivityUtils.isPurchased checks see the current value.
        if (PurchaseManager.getInstance().initBillingFinish) {
            isPremium = PurchaseManager.getInstance().isPurchaseCompleted
            ActivityUtils.setPurchased(this, isPremium)

            action()
        } else {
            // When billing is not ready yet, the same steps are put off until the listener passed
            // to setBillingListener runs.
            PurchaseManager.getInstance().setBillingListener(5000) {
                Log.d("checkmethode", ": onSplashReady")
                isPremium = PurchaseManager.getInstance().isPurchaseCompleted
                ActivityUtils.setPurchased(this, isPremium)
                action()
            }

        }
        getBindings().getStarted.setOnClickListener{
            // Clicks that arrive after the activity has begun finishing are ignored.
            if (!isFinishing) {
                FirebaseAnalytics.getInstance(this).logEvent("get_started_click", null)
                Log.d("checkpurchasebutton", ": nativeGetStart ${RemoteConfigFetcher.defaultSettings.nativeGetStart.value}  purchase ${ActivityUtils.isPurchased(this)} intcheck ${ActivityUtils.isOnline(this)}")
                Log.d("checkfullscreenvalue", ":    ${RemoteConfigFetcher.defaultSettings.nativeGetStart.value}")
                ActivityUtils.checkFirstOpenAndPermission(this)
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
    }

    fun getBindings(): SplashBinding {
        return bindings
    }
    override fun onResume() {
        super.onResume()
        Log.d("showOnResumeaa", "onResume: showOnResume")
        RemoteConfigFetcher.fetchRemoteConfig(this) {
            // For example, nativeGetStart 1 with a user who has not bought and a working network
            // leads to observing ads, while nativeGetStart 0, a purchase or no network leaves the
            // native ad view invisible.
            if (RemoteConfigFetcher.defaultSettings.nativeGetStart.value == 1 && !ActivityUtils.isPurchased(this) && ActivityUtils.isNetworkAvailable(this)) {

                // Clearing the observers first keeps repeated onResume calls from stacking a
                // second observer for this activity.
                AppState.adLiveData.removeObservers(this)
                AppState.adLiveData.observe(this, Observer(SplashBannerAction(this@Splash)::invoke))
            } else {
                getBindings().aperoNativeAds.setVisibility(View.INVISIBLE)
            }

        }
        AppOpenMax.getInstance().enableAppResumeWithActivity(Splash::class.java)

        // These callbacks are set again on every resume, and they only log analytics events for
        // app-open ad clicks and loads.
        AppOpenMax.getInstance().setAppOpenAdsCallback(object : AdCallback() {
            override fun onAdClicked() {
                Log.d("appopensplash", "onAdClicked: ")
                FirebaseAnalytics.getInstance(this@Splash).logEvent("splash_ad_app_open_click", null)
            }


            override fun onAdLoaded() {
                Log.d("appopensplash", "onAdLoaded: ")
                FirebaseAnalytics.getInstance(this@Splash).logEvent("splash_ad_app_open_view", null)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)



        // An interrupted request delivers empty arrays, and nothing is done in that case.
        if (permissions.isNotEmpty()) {
            // all() is true for an empty array, which is why the separate isNotEmpty check is
            // needed.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            // Once granted, Get Started goes on to the next screen.
            if (allGranted) {
                ActivityUtils.checkFirstOpenAndPermission(this)
            } else {
                // shouldShowRequestPermissionRationale returns false, among other cases, once the
                // user chose not to be asked again, so any such permission sets the shared
                // ActivityUtils.isAdLoading flag, and that flag decides whether the settings
                // dialog appears.
                permissions.forEach { permission ->
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        ActivityUtils.isAdLoading = true
                    }
                }


                if (ActivityUtils.isAdLoading) {
                    val permissionDialog = Dialog(this).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // The dialog cannot be cancelled, so only its two buttons close it.
                        setCancelable(false)
                        setContentView(R.layout.dialog_setting_permission)
                        window?.setLayout(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }


                    permissionDialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                        permissionDialog.dismiss()
                    }

                    // Opens this app's details page in the system settings, where the permission
                    // can still be granted by hand.
                    permissionDialog.findViewById<Button>(R.id.btnRename).setOnClickListener {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                        permissionDialog.dismiss()
                        startActivity(intent)
                    }

                    permissionDialog.show()
                }

            }
        }
    }
}
