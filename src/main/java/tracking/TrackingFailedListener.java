/*
 * Receives Adjust's callback for each event that failed to track and writes a marker line and the
 * failure's string form to the debug log.
 */
package tracking;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

/**
 * Logs Adjust events that failed to track.
 */
public final class TrackingFailedListener implements OnEventTrackingFailedListener {
    @Override
    public final void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure) {
        Log.d("AperoAdjust", "Event failure callback called!");
        Log.d("AperoAdjust", "Event failure data: " + eventFailure);
    }
}
