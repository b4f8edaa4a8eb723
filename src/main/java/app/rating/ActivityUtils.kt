/*
 * Serves the app's screens with shared helpers: a fixed template catalogue that filterByCategory
 * splits by category, one-shot and streaming connectivity checks, banner and interstitial ad
 * display, app-open ad switching, a purchase flag kept in SharedPreferences, dialogs, sharing,
 * window styling and the splash routing. Ads are gated in layers: loadBannerAd shows nothing
 * offline, and showInterstitialThen skips the ad when one was shown in the last 15 seconds, when
 * no ready ad is held, or when remote config turns it off. In every case it still runs the
 * caller's next step. Of the mutable fields, showInterstitialThen reads interstitialAd and both
 * reads and writes lastInterstitialTime.
 */
package app.rating

import ads.bridge.AdCallback
import ads.bridge.AdLoadContext
import ads.model.AdError2
import ads.wrapper.InterstitialAd2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.themes.GridItem
import app.ui.click.BaseActivity
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.ads.control.applovin.AppOpenMax
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnemex.wrap.scan.activities.OnBoardingActivity
import com.pelnemex.wrap.scan.activities.SavedImages
import com.pelnemex.wrap.scan.activities.Splash
import com.pelnemex.wrap.scan.activities.Subscription2Activity
import com.pelnemex.wrap.scan.localization.AppLocalizationActivity
import com.pelnemex.wrap.scan.newUI.NewActivity
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The app's shared helpers. Java and Kotlin both call them as ActivityUtils.x(..).
 */
object ActivityUtils {

/**
 * Each entry's first argument is the category that filterByCategory compares against item.title,
 * and list order is the order callers get back. Some resource pairs appear under two categories,
 * such as fun1 under "Trendy" and "Funny", so the same template shows in both lists. Because this
 * is a public var, replacing or mutating it changes every later filter result.
 */
@JvmField
var templates: java.util.ArrayList<GridItem> = arrayListOf(
    GridItem("Trendy", "110k", R.drawable.fun1, R.raw.fun1),
    GridItem("Trendy", "110k", R.drawable.chal4, R.raw.chal4),
    GridItem("Trendy", "110k", R.drawable.scar5, R.raw.scr5),
    GridItem("Trendy", "110k", R.drawable.chal5, R.raw.chal5),


    GridItem("Trendy", "110k", R.drawable.cup5, R.raw.coup5),
    GridItem("Trendy", "110k", R.drawable.scar6, R.raw.scr6),


    GridItem("Halloween", "120k", R.drawable.hel1, R.raw.hel1),
    GridItem("Halloween", "120k", R.drawable.hel2, R.raw.hel2),
    GridItem("Halloween", "120k", R.drawable.hel3, R.raw.hel3),
    GridItem("Halloween", "120k", R.drawable.hel4, R.raw.hel4),

    GridItem("Halloween", "120k", R.drawable.hel5, R.raw.hel5),
    GridItem("Halloween", "120k", R.drawable.hel6, R.raw.hel6),



    GridItem("Couple", "130k", R.drawable.cup1, R.raw.coup1),
    GridItem("Couple", "130k", R.drawable.cup2, R.raw.coup2),
    GridItem("Couple", "130k", R.drawable.cup3, R.raw.coup3),
    GridItem("Couple", "130k", R.drawable.cup4, R.raw.coup4),

    GridItem("Couple", "130k", R.drawable.cup5, R.raw.coup5),
    GridItem("Couple", "130k", R.drawable.cup6, R.raw.coup6),


    GridItem("Funny", "140k", R.drawable.fun1, R.raw.fun1),
    GridItem("Funny", "140k", R.drawable.fun2, R.raw.fun2),
    GridItem("Funny", "140k", R.drawable.fun3, R.raw.fun3),
    GridItem("Funny", "140k", R.drawable.fun4, R.raw.fun4),
    GridItem("Funny", "140k", R.drawable.fun5, R.raw.fun5),
    GridItem("Funny", "140k", R.drawable.fun6, R.raw.fun6),



    GridItem("Challenge", "150k", R.drawable.chal1, R.raw.chal1),
    GridItem("Challenge", "150k", R.drawable.chal2, R.raw.chal2),
    GridItem("Challenge", "150k", R.drawable.chal3, R.raw.chal3),
    GridItem("Challenge", "150k", R.drawable.chal4, R.raw.chal4),


    GridItem("Challenge", "150k", R.drawable.chal5, R.raw.chal5),
    GridItem("Challenge", "150k", R.drawable.chal6, R.raw.chal6),

    GridItem("Christmas", "160k", R.drawable.chris1, R.raw.christ1),
    GridItem("Christmas", "160k", R.drawable.chris2, R.raw.christ2),
    GridItem("Christmas", "160k", R.drawable.chris3, R.raw.christ3),
    GridItem("Christmas", "160k", R.drawable.chris4, R.raw.christ4),

    GridItem("Christmas", "160k", R.drawable.chris5, R.raw.christ5),
    GridItem("Christmas", "160k", R.drawable.chris6, R.raw.christ6),

    GridItem("Scary", "100k", R.drawable.scar1, R.raw.scr1),
    GridItem("Scary", "100k", R.drawable.scar2, R.raw.scr2),
    GridItem("Scary", "100k", R.drawable.scar3, R.raw.scr3),
    GridItem("Scary", "100k", R.drawable.scar4, R.raw.scr4),


    GridItem("Scary", "100k", R.drawable.scar5, R.raw.scr5),
    GridItem("Scary", "100k", R.drawable.scar6, R.raw.scr6)

)

/**
 * Does a linear scan with exact, case-sensitive equality and keeps catalogue order, so "Halloween"
 * gives the six hel1..hel6 items in order. An unknown or differently cased name gives an empty
 * list. A new list is built on each call, so callers can change it without touching templates.
 */
@JvmStatic
fun filterByCategory(category: String): java.util.ArrayList<GridItem> {
    val filteredList = java.util.ArrayList<GridItem>()
    for (item in templates) {
        if (category == item.title) {
            filteredList.add(item)
        }
    }
    return filteredList
}

/**
 * showInterstitialThen shows this ad only when it is non-null and isReady(); otherwise the
 * caller's action runs at once.
 */
@JvmField
var interstitialAd: InterstitialAd2? = null
@JvmField
var onboardingInterstitialAd: InterstitialAd2? = null
@JvmField
var saveInterstitialAd: InterstitialAd2? = null
@JvmField
var isAdLoading = false
/**
 * Holds epoch milliseconds of the last interstitial attempt. Starting at 0 lets the first call
 * pass the 15-second throttle, since the current time minus 0 is far above 15000.
 */
var lastInterstitialTime = 0L
/**
 * Returns false when there is no active network or it has no capabilities. It counts Wi-Fi,
 * cellular, Ethernet and Bluetooth transports, and it checks transport only, not whether the
 * network reaches the internet.
 */
@JvmStatic
fun isNetworkAvailable(activity: Activity): Boolean {
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}
/**
 * When offline, the container is hidden and no ad view is created. When online, the container is
 * shown and refilled with a new AperoBannerAdView, and activity, adUnitId and a callback are
 * passed to AperoBannerAdView.b. If loading fails, the container is emptied and hidden so no blank
 * slot stays on screen.
 */
@JvmStatic
fun loadBannerAd(activity: Activity, frameLayout: FrameLayout, adUnitId: String) {
    var isConnected = isNetworkAvailable(activity)
    if (!isConnected) {
        hideView(frameLayout)
        return
    }
    Log.d("TESTING123", "False: ")
    showView(frameLayout)
    val aperoBannerAdView = AperoBannerAdView(activity)
    // Clearing old children first keeps repeated calls from stacking banners in the same
    // container.
    frameLayout.removeAllViews()
    frameLayout.addView(aperoBannerAdView)
    AperoBannerAdView.b(activity, adUnitId, object : AdCallback() {
        override fun onAdLoaded() {
            Log.d("TESTINGBanner", "onAdLoaded: ")
        }

        override fun onAdFailedToLoad(adError: AdError2?) {
            Log.d("TESTINGBanner", "onAdFailedToLoad: ")
            frameLayout.removeAllViews()
            hideView(frameLayout)
        }

        override fun onAdClicked() {
            // The click event name depends on AppState.isShowing: true logs template_banner_click,
            // and false logs home_banner_click.
            if (AppState.isShowing) FirebaseAnalytics.getInstance(activity).logEvent("template_banner_click", null)
            else {
                Log.d("bannerrrclocked", "onAdClicked: ")
                FirebaseAnalytics.getInstance(activity).logEvent("home_banner_click", null)
            }
        }
    })
}

@JvmStatic
fun showInterstitialThen(context: Context, onComplete: () -> Unit) {
    // The throttle compares against the last attempt. If it was at 100000 ms, a call at 110000 ms
    // (difference 10000 ≤ 15000) skips straight to onComplete, while a call at 115001 ms goes on
    // to the next check.
    if (System.currentTimeMillis() - lastInterstitialTime <= 15000) {
        onComplete()
        return
    }
    // The ad is shown only when all three hold: an ad object exists, it reports ready, and the
    // remote interstitialHomeScreen value is exactly 1. Any other value, such as 0, skips the ad.
    if (interstitialAd == null || !interstitialAd!!.isReady() || RemoteConfigFetcher.defaultSettings.interstitialHomeScreen.value != 1) {
        onComplete()
        return
    }

    Log.d("onAdLoadedxxx", "onAdLoaded: ")
    FirebaseAnalytics.getInstance(context).logEvent("ad_inter_template_view", null)

    // The timestamp is set before showing, so the 15-second window starts from this attempt even
    // if the ad then fails to show.
    lastInterstitialTime = System.currentTimeMillis()
    AdLoadContext.getInstance().showInterstitialAd(
        context,
        interstitialAd,
        object : AdCallback() {
            override fun onAdClicked() {
                Log.d("onAdLoadedxxx", "onAdClicked: ")
                FirebaseAnalytics.getInstance(context).logEvent("ad_inter_template_click", null)
            }

            // onComplete is called when the ad is dismissed or fails to show, so the caller's
            // next step waits for the ad.
            override fun onAdClosed() {
                onComplete()
            }

            override fun onAdImpression() {
            }

            override fun onInterstitialLoadFailed() {
            }

            override fun onAdShowed() {
            }

            override fun onAdFailedToShow() {
                onComplete()
            }
        },
        true
    )
}
/**
 * Splits on runs of whitespace and returns the first part only when there are at least two. "Time
 * Warp" gives "Time", a single word such as "Scan" gives "", and " a b" gives "" because the
 * leading space makes the first part empty.
 */
@JvmStatic
fun getFirstWord(input: String): String {
    val words = input.split(Regex("\\s+"))
    return if (words.size > 1) {
        words[0]
    } else {
        ""
    }
}

/**
 * Hides only the navigation bar. With the swipe behaviour, a swipe brings it back for a moment and
 * it hides again on its own.
 */
@JvmStatic
fun hideNavigationBar(window: Window) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController?.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
}

/**
 * Done runs onConfirm before dismissing, so the caller's deletion happens while the dialog is
 * still attached. Cancel only dismisses and never calls onConfirm.
 */
@JvmStatic
fun showDeleteDialog(context: SavedImages, onConfirm: () -> Unit) {
    // Use a custom-styled dialog layout
    val dialogView: View = LayoutInflater.from(context).inflate(R.layout.delete_dialog_new, null)
    val alertDialog = AlertDialog.Builder(context).create()
    alertDialog.setView(dialogView)

    // Handle button click events
    val btnDone = dialogView.findViewById<Button>(R.id.btnDone)
    btnDone.setOnClickListener {
        onConfirm()
        alertDialog.dismiss()
    }

    val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
    btnCancel.setOnClickListener { alertDialog.dismiss() }

    // Wrap the dialog to its content and make its background transparent
    alertDialog.getWindow()?.setLayout(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )
    // Replaces the default dialog frame with a transparent one, so only the inflated layout's own
    // background is drawn.
    alertDialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)

    alertDialog.show()
}
/**
 * Only the first character is changed. "scan" gives "Scan", "hELLO" gives "HELLO", and a string
 * whose first character is already upper case comes back as the same instance. Both null and ""
 * give "".
 */
@JvmStatic
fun capitalize(str: String?): String {
    if (str.isNullOrEmpty()) return ""

    val firstChar = str[0]

    // Check if the first character is already uppercase
    if (Character.isUpperCase(firstChar)) {
        return str // Return the string as is if it's already capitalized
    }

    // Capitalize the first character and keep the rest unchanged
    return firstChar.uppercaseChar() + str.substring(1)
}

/**
 * Writes false to the same AppOpenMax.b().f field that enableAppOpenAd and updateAppOpenState set
 * to true, so whichever call runs last decides the value.
 */
@JvmStatic
fun disableAppOpenAd() {
    Log.d("enableAppOpen", "disableAppOpen")
    AppOpenMax.b().f = false // Disable app open ads
}

/**
 * Only a remote appOpen value of exactly 1 writes true. Any other value goes through
 * disableAppOpenAd and writes false.
 */
@JvmStatic
fun updateAppOpenState() {
    Log.d("enableAppOpen", "enableAppOpen: ${RemoteConfigFetcher.defaultSettings.appOpen.value}")
    if (RemoteConfigFetcher.defaultSettings.appOpen.value == 1) {
        Log.d("enableAppOpen", "insidse")
        AppOpenMax.b().f = true  // Enable app open ads
        AppOpenMax.b().f = true
        Log.d("enableAppOpen", "enableAppOpen: $Unit")
    } else {
        Log.d("enableAppOpen", "outside")
        disableAppOpenAd()  // Disable app open ads if remote config is off
    }
}
/**
 * On Android Q and above, this counts Wi-Fi, Ethernet and cellular transports, and unlike
 * isNetworkAvailable it leaves out Bluetooth. Missing capabilities give false. Below Q it uses the
 * older NetworkInfo, where isConnectedOrConnecting also counts a network that is still connecting.
 */
@JvmStatic
fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    } else {
        if (connectivityManager.activeNetworkInfo != null) {
            return connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        }
    }

    return false
}

/**
 * The link comes from a string resource. Any failure to start the viewer, such as no app handling
 * ACTION_VIEW, is caught and printed, so the screen stays open.
 */
@JvmStatic
fun openPrivacyPolicy(activity: Subscription2Activity) {
    val privacyPolicyUrl =
        activity.getString(R.string.privacy_policy_link)

    val intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * The purchase flag is saved first, so isPurchased already returns true when NewActivity starts.
 * CLEAR_TASK together with finishAffinity removes the old back stack, and the intent carries the
 * extra fromprimium = true.
 */
@JvmStatic
fun navigateToPremiumHome(activity: AppCompatActivity) {
    setPurchased(activity, true)

    val intent = Intent(activity, NewActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("fromprimium", true)
    activity.finishAffinity()
    activity.startActivity(intent)
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background, so
 * isPurchased in the same process sees the new value immediately.
 */
@JvmStatic
fun setPurchased(context: Context, isPurchased: Boolean) {
    val sharedPreferences = context.getSharedPreferences("preferenceNameABC", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("KEY_IS_PURCHASED", isPurchased)
    editor.apply()
}

@JvmStatic
fun isPurchased(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences("preferenceNameABC", Context.MODE_PRIVATE)
    // Gives false when the flag was never written, for example on a fresh install.
    return sharedPreferences.getBoolean("KEY_IS_PURCHASED", false)
}

/**
 * Builds a content URI through FileProvider with the authority packageName + ".fileprovider",
 * which has to match the provider declared for the app. A file outside that provider's configured
 * paths makes getUriForFile throw, and the catch just prints the error without showing the
 * chooser.
 */
@JvmStatic
fun shareFile(activity: BaseActivity, filePath: String) {
    val message = ("Created with time wrap scan app: http://play.google.com/store/apps/details?id=" + activity.packageName)

    try {
        val uri =
            FileProvider.getUriForFile(activity.applicationContext, "${activity.packageName}.fileprovider", File(filePath))
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmStatic
fun hideView(view: View) {
    view.visibility = View.GONE
}
@JvmStatic
fun showView(view: View) {
    view.visibility = View.VISIBLE
}
@JvmStatic
fun setOnClick(view: View, onClick: () -> Unit) {
    // Sets a new listener, which replaces any listener the view already had.
    view.setOnClickListener { onClick() }
}

fun Double.formatPercentage(): String {
    // Percentage of a 30 MB limit, with 1 MB = 1,000,000
    val percentage = ((this / 1_000_000) / 30) * 100

    return try {
        String.format("%.2f", percentage)
    } catch (e: Exception) {
        "N/A"
    }
}

@JvmStatic
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Gives a cold flow, so each collector registers its own callback. Nothing is emitted until the
 * system reports a change. Events are sent per network, so with Wi-Fi and cellular both up, losing
 * one emits false even though the other is still connected.
 */
@JvmStatic
fun isConnected(context: Context): kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.channelFlow {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            super.onAvailable(network)
            trySend(true) // Notify that the network is available
        }

        override fun onLost(network: android.net.Network) {
            super.onLost(network)
            trySend(false) // Notify that the network is lost
        }
    }

    // Register the callback
    connectivityManager.registerNetworkCallback(
        android.net.NetworkRequest.Builder()
            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) // Only consider networks with internet
            .build(),
        networkCallback
    )

    // Clean up and unregister the callback when done
    awaitClose {
        // Runs when the collector cancels or the flow closes, which releases the callback
        // registration.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

// Suspend function to observe internet connection
suspend fun observerInternet(context: Context, onResult: (Boolean) -> Unit) {
    // Does the check once, with no listening, on the caller's dispatcher. Only the delivery of the
    // result is moved to the main thread.
    val isOnline = isOnline(context) // Checks internet connectivity
    withContext(Dispatchers.Main) {
        onResult(isOnline) // Pass the result on the main thread
    }
}

/**
 * AppClass sets up no app-open ad for a user who bought the removal of ads.
 */
@JvmStatic
fun shouldSkipAds(context: Context): Boolean {
    // Gives the same result as isPurchased: true only after setPurchased(context, true).
    return isPurchased(context)
}

@JvmStatic
fun enableAppOpenAd() {
    // Writes true without looking at remote config, unlike updateAppOpenState, so a call here
    // overrides a remote value that is off.
    Log.d("enableAppOpen", "enableAppOpen")
    AppOpenMax.b().f = true // Enable app open ads
}

/**
 * Draws the screen under a transparent status bar; the navigation bar is left as it is.
 */
@JvmStatic
fun transparentBarExcludeNav(window: Window) {
    // LAYOUT_FULLSCREEN draws content behind the status bar, and LAYOUT_STABLE keeps insets
    // steady. The screen's own layout must leave room at the top.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = android.graphics.Color.TRANSPARENT
}

/**
 * A shown view is hidden (GONE) and a hidden one shown.
 */
@JvmStatic
fun toggleVisibility(view: View) {
    // Any state other than VISIBLE becomes VISIBLE, so an INVISIBLE view is shown rather than kept
    // hidden.
    view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * A store amount in micros (PurchaseManager.getPriceAmount) as two decimals, in the default
 * locale: 9990000 gives "9.99".
 */
@JvmStatic
fun formatPrice(price: Double): String {
    // Divides by a million and rounds to two places: 1234567 gives "1.23" and 4990000 gives
    // "4.99". The decimal separator follows the default locale.
    return String.format("%.2f", price / 1_000_000)
}

/**
 * The part of a store price before its first digit, such as "$" in "$9.99".
 */
@JvmStatic
fun getCurrencySymbol(price: String): String {
    // Stops at the first digit. A price with no digits comes back whole, and a price that starts
    // with a digit, such as "9,99 €", gives "".
    return price.takeWhile { !it.isDigit() }
}

/**
 * Get Started. The camera job's permissions are asked first; Splash.onRequestPermissionsResult
 * comes back here once they are granted. Then a first open goes to the language list, an open
 * before the onboarding was seen to the onboarding, and any later open home. The flags are the
 * ones Splash read from TimeWrapDatabase (isFirstimeOpen, isOnBoardingOpen).
 */
@JvmStatic
fun checkFirstOpenAndPermission(activity: Splash) {
    // The early return stops routing until every permission is granted. The request code 100 is
    // the one the permission result callback receives.
    if (!PermissionHelper.hasAllPermissions(activity)) {
        ActivityCompat.requestPermissions(activity, PermissionHelper.permissionsToRequest().toTypedArray(), 100)
        return
    }
    // The first-open check comes before the onboarding check. Comparing with != false sends both
    // true and null to the language screen.
    val next = if (activity.isFirstTimeOpen != false) {
        AppLocalizationActivity::class.java
    } else if (!activity.isOnBoardingOpen) {
        OnBoardingActivity::class.java
    } else {
        NewActivity::class.java
    }
    activity.startActivity(Intent(activity, next))
    // Finishing Splash keeps Back on the next screen from returning to it.
    activity.finish()
}
}
