/*
 * Writes two debug log lines under the tag AperoAdjust each time Adjust reports a changed
 * attribution; the second line holds the attribution's string form.
 */
package attribution;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Logs Adjust attribution changes.
 */
public final class AttributionListener implements OnAttributionChangedListener {
    @Override
    public final void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("AperoAdjust", "Attribution callback called!");
        Log.d("AperoAdjust", "Attribution: " + attribution);
    }
}
