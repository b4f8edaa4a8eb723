/*
 * Gson model wrapping one string setting read from the "value" key.
 */
package com.pelnemex.wrap.scan.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetailsIDs(
    @SerializedName("value")
    val value: String = "",
)
