/*
 * Receives Adjust's callback for each session that failed to track and logs a marker line, then
 * the failure's string form, under the AperoAdjust tag.
 */
package utils;

import android.util.Log;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

/**
 * Logs Adjust sessions that failed to track.
 */
public final class SessionFailedListener implements OnSessionTrackingFailedListener {
    @Override
    public final void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailure) {
        Log.d("AperoAdjust", "Session failure callback called!");
        Log.d("AperoAdjust", "Session failure data: " + sessionFailure);
    }
}
