package adconfig;

import android.app.Application;

import java.util.ArrayList;

/**
 * Ad set-up of the app: the build variant ("develop" or "production"), the ad network (0 AdMob,
 * 1 AppLovin), the AdMob test devices, the app-open ad unit and the Adjust token.
 */
public final class AppOpenConfig {
    public final Application application;
    public final String variant;
    /**
     * True only for the exact string "develop"; a null or any other variant reads as not develop.
     */
    public final Boolean variantDev;
    /**
     * 0 selects AdMob and 1 AppLovin; AdMob unless set otherwise.
     */
    public int adNetwork = 0;
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    public boolean enableAppOpen;
    public String appOpenAdUnitId;
    public TokenConfig tokenConfig;

    public AppOpenConfig(Application application, String variant) {
        this.application = application;
        this.variant = variant;
        this.variantDev = "develop".equals(variant);
    }
}
