package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/**
 * Holds the filter camera's latest frame, which the timed capture saves.
 */
class FilterViewModel : ViewModel() {
    /**
     * This is null until a frame is set, and it lives as long as the ViewModel's owner scope.
     */
    var bitmap: Bitmap? = null
}
