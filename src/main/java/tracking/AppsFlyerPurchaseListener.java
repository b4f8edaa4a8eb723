/*
 * Writes to the debug log whether AppsFlyer accepted the af_purchase event for the product whose
 * sku the listener was built with.
 */
package tracking;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Logs whether AppsFlyer took the purchase event of one product.
 */
public final class AppsFlyerPurchaseListener implements AppsFlyerRequestListener {
    public final String sku;

    public AppsFlyerPurchaseListener(String sku) {
        this.sku = sku;
    }

    @Override
    public final void onSuccess() {
        Log.d("AppsFlyer", "af_purchase sent: " + sku);
    }

    @Override
    public final void onError(int code, String message) {
        // On failure the SDK's error code and message are logged after the sku.
        Log.d("AppsFlyer", "af_purchase failed: " + sku + " " + code + " " + message);
    }
}
