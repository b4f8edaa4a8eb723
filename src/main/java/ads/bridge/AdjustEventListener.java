/*
 * Receives Adjust event-tracking success callbacks and writes each one to the debug log. It also
 * appends the event's text to the log buffer on the shared AdLoadContext and then publishes that
 * buffer through EventLog.liveLog.
 */
package ads.bridge;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

import variant.EventLog;

public final class AdjustEventListener implements OnEventTrackingSucceededListener {
    public final AdLoadContext owner;

    public AdjustEventListener(AdLoadContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinishedEventTrackingSucceeded(
            AdjustEventSuccess adjustEventSuccess) {
        Log.d("AperoAdjust", "Event success callback called!");
        Log.d("AperoAdjust", "Event success data: " + adjustEventSuccess.toString());

        // The blank line separates entries, and the value posted next is the whole accumulated
        // history, not only this event.
        owner.log.append(adjustEventSuccess.toString()).append("\n\n");
        EventLog.liveLog.postValue(String.valueOf(owner.log));
    }
}
