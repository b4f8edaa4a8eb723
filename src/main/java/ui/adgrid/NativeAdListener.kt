/*
 * Handles the result of a native ad request that AdGridAdapter.loadNativeAd started for one ad
 * slot and one category key. When the ad loads, the listener logs a view event and stores the ad
 * in the matching AppState field, so later binds of that category reuse it. It then shows the ad
 * in the slot's container. A click logs a click event for the category, and a failure starts the
 * same request again.
 */
package ui.adgrid

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnemex.wrap.scan.newUI.NewActivity
import ads.bridge.AdCallback
import ads.bridge.AdLoadContext
import ads.model.AdError2
import ads.model.NativeAd2
import app.rating.AppState
import app.viewbinding.ShimmerFrameBinding

/**
 * Each instance is tied to one slot's binding, so the ad shown on load goes to the slot that asked
 * for it, even when other slots share the category.
 */
class NativeAdListener(
    val binding: ShimmerFrameBinding,
    val adapter: AdGridAdapter,
    val adKey: String
) : AdCallback() {

    override fun onAdClicked() {
        Log.d("onAdClickedhh", "onAdClicked: ")
        // Keys match the category names used in AdGridAdapter.onBindViewHolder; any other key logs
        // nothing beyond the debug line.
        when (adKey) {
            "Trendy" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Trending__ad_native_click", null)
            }
            "Scary" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_scary_ad_native_click", null)
            }
            "Christmas" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_christmas_ad_native_click", null)
            }
            "Halloween" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Halloween_ad_native_click", null)
            }
            "Challenge" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Challenge_ad_native_click", null)
            }
            "Funny" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_funny_ad_native_click", null)
            }
            "Couple" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_couple_ad_native_click", null)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd2) {
        // The cache write comes before the ad is shown, so slots bound after this point go through
        // bindAd instead of loading. An unknown key skips both the event and the cache but still
        // shows the ad.
        when (adKey) {
            "Trendy" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Trending__ad_native_view", null)
                AppState.trendyAd = nativeAd
            }
            "Scary" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_scary_ad_native_view", null)
                AppState.scaryAd = nativeAd
            }
            "Christmas" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_christmas_ad_native_view", null)
                AppState.christmasAd = nativeAd
            }
            "Halloween" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Halloween_ad_native_view", null)
                AppState.halloweenAd = nativeAd
            }
            "Challenge" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_Challenge_ad_native_view", null)
                AppState.challengeAd = nativeAd
            }
            "Funny" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_funny_ad_native_view", null)

                AppState.funnyAd = nativeAd
            }
            "Couple" -> {
                FirebaseAnalytics.getInstance(adapter.context).logEvent("home_couple_ad_native_view", null)

                AppState.coupleAd = nativeAd
            }
        }
        // adapter.context must be a NewActivity here, as it must in loadNativeAd.
        AdLoadContext.getInstance().showAd(
            adapter.context as NewActivity,
            nativeAd,
            binding.frameContainer,
            binding.shimmerLayout
        )
    }

    override fun onAdFailedToLoad(error: AdError2) {
        // Calls loadNativeAd with the same arguments. The network, setting and purchase checks run
        // first, and if they now fail the container is hidden and no new request is made.
        AdGridAdapter.loadNativeAd(binding, adapter, adKey)
    }
}
