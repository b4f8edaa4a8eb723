/*
 * Receives Adjust's callback for each session it tracked successfully and writes two debug log
 * lines under the AperoAdjust tag; nothing else is done with the result.
 */
package session;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

/**
 * Logs Adjust sessions that were tracked.
 */
public final class SessionSucceededListener implements OnSessionTrackingSucceededListener {
    @Override
    public final void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess) {
        Log.d("AperoAdjust", "Session success callback called!");
        Log.d("AperoAdjust", "Session success data: " + sessionSuccess);
    }
}
