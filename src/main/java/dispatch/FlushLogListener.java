package dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.bridge.AdLoadContext;
import variant.EventLog;

/**
 * Kind 3: told by FlushReceiver when Facebook app events were flushed; adds that to the ad
 * set-up log.
 */
public final class FlushLogListener {
    public final int kind;
    public final AdLoadContext owner;
    public final Context context;

    public FlushLogListener(int kind, AdLoadContext owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    /**
     * The intent is not read; every call appends the same line.
     */
    public final void onReceive(Intent intent) {
        Log.d("AperoAd", "Facebook app events flushed");
        owner.log.append("Facebook app events flushed").append("\n\n");
        // postValue allows calls off the main thread. Observers receive the whole accumulated log,
        // so coalesced posts lose no lines.
        EventLog.liveLog.postValue(String.valueOf(owner.log));
    }
}
