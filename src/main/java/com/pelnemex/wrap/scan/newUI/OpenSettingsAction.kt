package com.pelnemex.wrap.scan.newUI

import android.content.Intent
import com.pelnemex.wrap.scan.activities.Setting

class OpenSettingsAction(private val activity: NewActivity) : () -> Unit {
    override fun invoke() {
        // scheduleDelayedReveal runs before Setting opens, so clickEnabled is already false.
        activity.scheduleDelayedReveal()
        activity.startActivity(Intent(activity, Setting::class.java))
    }
}
