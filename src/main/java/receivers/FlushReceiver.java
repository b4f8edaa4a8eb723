package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dispatch.FlushLogListener;

/**
 * Receives the Facebook "app events flushed" broadcast and hands it to the listener.
 */
public final class FlushReceiver extends BroadcastReceiver {
    public FlushLogListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before listener is set is dropped, not queued.
        if (listener != null) {
            listener.onReceive(intent);
        }
    }
}
