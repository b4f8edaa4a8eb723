/*
 * Receives the AdMob SDK's initialization-complete callback and only writes one debug log line
 * under the tag AperoAdmob; the status it is given is never read.
 */
package admob;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of the AdMob SDK's initialization.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("AperoAdmob", "onInitializationComplete");
    }
}
