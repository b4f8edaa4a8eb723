package com.pelnemex.wrap.scan.newUI

import android.content.Intent
import com.pelnemex.wrap.scan.activities.WarpScanActivity

/**
 * Opens WarpScanActivity from the home screen, passing no extras at all.
 */
class OpenWarpScanAction(private val activity: NewActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, WarpScanActivity::class.java))
    }
}
