/*
 * Gson model wrapping one integer setting under the "value" key, default 1.
 */
package com.pelnemex.wrap.scan.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("value")
    val value: Int = 1
)
