package camera

import android.content.Context
import android.preference.PreferenceManager

/**
 * The filter camera's lens choice: default prefs boolean "showpref", true for the front camera.
 */
object CameraPrefs {
    /**
     * Defaults to false: with no saved choice, the back camera is used.
     */
    @JvmStatic
    fun isFrontCamera(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showpref", false)
}
