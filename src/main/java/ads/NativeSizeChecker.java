/*
 * Runs a warning-only check, and only in the dev variant with a context set: a toast appears when
 * a native ad's media view is smaller than 120dp on either side. The ad view itself is never
 * changed.
 */
package ads;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import variant.EventLog;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeSizeChecker implements Runnable {

    public final AdConfig owner;
    public final NativeAdView nativeAdView;

    @Override
    public final void run() {
        if (owner.context != null && EventLog.isDevVariant) {

            // Converts 120dp to pixels with the display density, for example 360 px at density
            // 3.0, so it can be compared with getWidth and getHeight, which are in pixels.
            float sizeMin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    120f,
                    owner.context.getResources().getDisplayMetrics()
            );

            Log.e("AperoAdmob", "Native sizeMin: " + sizeMin);
            Log.e("AperoAdmob", "Native w/h media : " +
                    nativeAdView.getMediaView().getWidth() +
                    "/" +
                    nativeAdView.getMediaView().getHeight());

            // Either side below the minimum triggers the toast; a view that has not been laid out
            // yet reports 0 and so also triggers it.
            if (nativeAdView.getMediaView().getWidth() < sizeMin
                    || nativeAdView.getMediaView().getHeight() < sizeMin) {

                Toast.makeText(
                        owner.context,
                        "Size media native not valid",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    public NativeSizeChecker(AdConfig owner, NativeAdView nativeAdView) {
        this.owner = owner;
        this.nativeAdView = nativeAdView;
    }
}
