package com.pelnemex.wrap.scan.newUI

import android.app.Activity
import android.content.Intent
import com.pelnemex.wrap.scan.activities.SavedImages

/**
 * Opens the SavedImages screen from a home screen, passing no extras.
 */
class OpenSavedImagesAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SavedImages::class.java))
    }
}
