package variant;

import androidx.lifecycle.MutableLiveData;

/**
 * Debug state shared across the app: whether this is the dev variant (a purchase then shows
 * BillingTestDialog instead of the store), and the ad set-up log
 * (Adjust results and the like) for anyone observing it.
 */
public final class EventLog {
    public static Boolean isDevVariant = Boolean.FALSE;
    /**
     * Use postValue from a background thread; setValue is for the main thread only.
     */
    public static final MutableLiveData<String> liveLog = new MutableLiveData<>();
}
