package com.pelnemex.wrap.scan.newUI

import android.content.Intent
import com.pelnemex.wrap.scan.activities.Setting

class OpenSettingsAction(private val activity: NewActivity) : () -> Unit {
    override fun invoke() {
        // disableClicks runs before Setting opens, so isClickable is already false.
        activity.disableClicks()
        activity.startActivity(Intent(activity, Setting::class.java))
    }
}
