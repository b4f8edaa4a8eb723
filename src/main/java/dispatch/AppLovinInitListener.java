package dispatch;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import max.BaseMaxListener;

/**
 * AppLovin SDK initialization listener; kind 4 hands the end of initialization to the app's
 * callback.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Object target;
    public final int kind;

    public AppLovinInitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Every other kind does nothing. With kind 4 the target must be a BaseMaxListener or the
        // cast throws.
        if (kind == 4) {
            ((BaseMaxListener) target).onInitialized();
        }
    }
}
