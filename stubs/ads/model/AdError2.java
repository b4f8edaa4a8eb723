/*
 * Stand-in for the ad wrapper's error (com.ads.control ApAdError; not rebuilt): carries the
 * network's error message.
 */
package ads.model;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

public class AdError2 {
    public final String message;

    public AdError2(String message) {
        this.message = message;
    }

    public AdError2(AdError error) {
        this(error != null ? error.getMessage() : null);
    }

    public AdError2(MaxError error) {
        this(error != null ? error.getMessage() : null);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError2(" + message + ")";
    }
}
