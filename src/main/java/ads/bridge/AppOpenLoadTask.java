/*
 * Starts AppLovin app-open ads once initialization is reported, but only when
 * owner.config.enableAppOpen is set; otherwise it does nothing. It hooks the instance returned by
 * AppOpenMax.b() into both the application's activity lifecycle callbacks and the process
 * lifecycle. It then gives that instance a MaxAppOpenAd for the configured ad unit and starts the
 * first load.
 */
package ads.bridge;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.ads.MaxAppOpenAd;

import adconfig.AppOpenConfig;
import max.AppOpenListener;
import max.BaseMaxListener;

/**
 * AppOpenLoadTask for applovin
 */
public final class AppOpenLoadTask extends BaseMaxListener {
    public final AdLoadContext owner;

    public AppOpenLoadTask(AdLoadContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitialized() {
        if (owner.config.enableAppOpen) {
            AppOpenMax appOpenMax = AppOpenMax.b();
            AppOpenConfig appOpenConfig = owner.config;
            Application application = appOpenConfig.application;
            String adUnitId = appOpenConfig.appOpenAdUnitId;

            appOpenMax.h = false;
            appOpenMax.b = application;
            application.registerActivityLifecycleCallbacks(appOpenMax);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenMax);
            // The listener is attached before loadAd so that the result of this first load reaches
            // AppOpenListener.
            appOpenMax.a = new MaxAppOpenAd(adUnitId, application);
            appOpenMax.a.setListener(new AppOpenListener(appOpenMax));
            appOpenMax.a.loadAd();
        }
    }
}
