package scan

import android.graphics.Bitmap

/**
 * Progress of the filter camera's scan: the line position and the frame being built.
 */
object ScanState {
    @JvmField
    var position = 0

    @JvmField
    var frame: Bitmap? = null
}
