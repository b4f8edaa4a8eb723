package com.pelnemex.wrap.scan.utils

import androidx.annotation.Keep
import h7.b

@Keep
data class RemoteAdSettings(
    @b("appOpen") val appOpen: RemoteAdDetails = RemoteAdDetails(),
    @b("nativeGetStart") val nativeGetStart: RemoteAdDetails = RemoteAdDetails(),
    @b("bannerHome") val bannerHome: RemoteAdDetails = RemoteAdDetails(),
    @b("bannerStyle") val bannerStyle: RemoteAdDetails = RemoteAdDetails(),
    @b("banner") val banner: RemoteAdDetails = RemoteAdDetails(),
    @b("interstital") val interstitial: RemoteAdDetails = RemoteAdDetails(),
    @b("intersitial_Get_start") val interstitialGetStarted: RemoteAdDetails = RemoteAdDetails(),
    @b("interstitialHomeScreen") val interstitialHomeScreen: RemoteAdDetails = RemoteAdDetails(),
    @b("interstitialSaveImage") val interstitialSaveImage: RemoteAdDetails = RemoteAdDetails(),
    @b("camera_native") val camera_native: RemoteAdDetails = RemoteAdDetails(),
    @b("home_native") val home_native: RemoteAdDetails = RemoteAdDetails(),
    @b("native_mycreation") val native_mycreation: RemoteAdDetails = RemoteAdDetails(),
    @b("settings_native") val settings_native: RemoteAdDetails = RemoteAdDetails(),
    @b("splash_native") val splash_native: RemoteAdDetails = RemoteAdDetails(),
    @b("nativeLanguage") val nativeLanguage: RemoteAdDetails = RemoteAdDetails(),
    @b("on_boarding_native") val on_boarding_native : RemoteAdDetails = RemoteAdDetails(),
    @b("on_boarding_inter") val on_boarding_inter: RemoteAdDetails = RemoteAdDetails(),
    @b("IAP_removead_price") val IAP_removead_price : RemoteAdDetails = RemoteAdDetails(),
    @b("show_notification") val show_notification : RemoteAdDetails = RemoteAdDetails(),
    @b("push_notification_time") val push_notification_time : RemoteAdDetailsIDs = RemoteAdDetailsIDs("12:00"),
    @b("category_order") val categoryOrder: List<String> = listOf("Trendy","Halloween","Couple","Funny","Challenge","Christmas","Scary")

)
