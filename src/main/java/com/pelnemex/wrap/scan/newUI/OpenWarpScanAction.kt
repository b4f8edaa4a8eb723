package com.pelnemex.wrap.scan.newUI

import android.app.Activity
import android.content.Intent
import com.pelnemex.wrap.scan.activities.WarpScanActivity

/**
 * Opens WarpScanActivity from a home screen, passing no extras at all.
 */
class OpenWarpScanAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, WarpScanActivity::class.java))
    }
}
