/*
 * Holds the remote ad and app settings that Gson reads from JSON, with one field for each named ad
 * placement plus notification timing and a category order. Each property binds to the exact JSON
 * key in its SerializedName, which can differ from the property name: the key "interstital" fills
 * interstitial, for example. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, which Gson can use. Keys absent from the JSON then keep their defaults, such as
 * "12:00" for push_notification_time and a seven-name categoryOrder.
 */
package com.pelnemex.wrap.scan.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class, so the reflection-based mapping
 * still finds its fields and the constructor that carries the defaults.
 */
@Keep
data class RemoteAdSettings(
    @SerializedName("appOpen") val appOpen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeGetStart") val nativeGetStart: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("bannerHome") val bannerHome: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("bannerStyle") val bannerStyle: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("banner") val banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstital") val interstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("intersitial_Get_start") val interstitialGetStarted: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstitialHomeScreen") val interstitialHomeScreen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstitialSaveImage") val interstitialSaveImage: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("camera_native") val camera_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("home_native") val home_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_mycreation") val native_mycreation: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("settings_native") val settings_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_native") val splash_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeLanguage") val nativeLanguage: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("on_boarding_native") val on_boarding_native : RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("on_boarding_inter") val on_boarding_inter: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("IAP_removead_price") val IAP_removead_price : RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("show_notification") val show_notification : RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("push_notification_time") val push_notification_time : RemoteAdDetailsIDs = RemoteAdDetailsIDs("12:00"),
    @SerializedName("category_order") val categoryOrder: List<String> = listOf("Trendy","Halloween","Couple","Funny","Challenge","Christmas","Scary")

)
