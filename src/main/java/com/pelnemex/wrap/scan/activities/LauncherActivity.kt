package com.pelnemex.wrap.scan.activities

import android.os.Bundle
import ads.bridge.AdLoadContext
import app.rating.ActivityUtils
import app.ui.click.AdEventCallback
import app.ui.click.BaseActivity
import app.ui.click.GetStartedAdCallback
import app.ui.click.LanguageAdCallback
import app.ui.click.OnboardingAdCallback
import app.viewbinding.LottieAnimationBinding
import com.pelnemex.wrap.scan.AppClass
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R

/**
 * The app's first screen: a progress animation while the splash interstitial loads and shows.
 * AdEventCallback then opens Splash (or NewActivity when AppState.isLoading is set).
 */
class LauncherActivity : BaseActivity() {
    /**
     * Set in onCreate; a read before that throws UninitializedPropertyAccessException.
     */
    lateinit var bindings: LottieAnimationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = LottieAnimationBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        // With the ads removed or no network there is no ad to wait for.
        if (isPremium || !ActivityUtils.isNetworkAvailable(this)) {
            // Returns right after, so no native or splash ad is requested.
            AdEventCallback(this).onNextAction()
            return
        }
        // Without an AppClass instance the AppLovin ids are used.
        val useAdmob = AppClass.instance != null && AppClass.isUsingAdmob(this)
        val nativeAdUnitId = if (useAdmob) "YOUR_ADMOB_NATIVE_AD_UNIT_ID" else "YOUR_NATIVE_AD_UNIT_ID"
        val interstitialAdUnitId = if (useAdmob) "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID" else "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID"

        // The native ads of the next screens (Get Started, the language list, the onboarding)
        // load while the launcher waits.
        val ads = AdLoadContext.getInstance()
        // Three separate loads of one unit, one per screen, each with its own callback.
        ads.loadNativeAdResultCallback(this, nativeAdUnitId, R.layout.custom_nativead_large, GetStartedAdCallback(this))
        ads.loadNativeAdResultCallback(this, nativeAdUnitId, R.layout.custom_nativead_large, LanguageAdCallback(this))
        ads.loadNativeAdResultCallback(this, nativeAdUnitId, R.layout.custom_nativead_large, OnboardingAdCallback(this))
        // Up to 30 s to load, shown after at least 5 s.
        ads.loadSplashInterstitialAds(this, interstitialAdUnitId, 30000L, 5000L, AdEventCallback(this))
    }
}
