package com.pelnemex.wrap.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ads.qtonz.admob.AppOpenManager;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import ads.bridge.AdLoadContext;
import app.billing.PurchaseManager;
import kotlin.jvm.JvmClassMappingKt;
import viewmodel.FilterViewModel;

/** Job 1: the application from the manifest runs AppClass.onCreate to its end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppClassTest {

    @Test
    public void startsFromTheManifestWithItsSetUpDone() throws InterruptedException {
        // Robolectric keeps statics from earlier tests: start as a fresh process would.
        GlobalContext.INSTANCE.stopKoin();
        PurchaseManager.instance = null;
        AdLoadContext.getInstance().initialized.set(false);
        MobileAds.initializeCount = 0;
        AppLovinSdk.initializeCount = 0;

        // With lazy loading the application is created here, after the resets above, so its
        // onCreate sees fresh statics.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppClass);
        assertSame(app, AppClass.instance);
        // Billing connected and answered: nothing bought.
        assertTrue(PurchaseManager.getInstance().getInitBillingFinish());
        assertFalse(PurchaseManager.getInstance().isPurchaseCompleted());
        // The ad network (AdMob) was set up once.
        assertEquals(1, MobileAds.initializeCount);
        // With AdMob as the network, the AppLovin SDK is never set up.
        assertEquals(0, AppLovinSdk.initializeCount);
        // The manifest declares AdMob, so the app-open ad takes the AdMob unit.
        assertEquals("YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", AppOpenManager.getInstance().resumeAdId);
        // Koin starts on Dispatchers.IO; startKoin holds the GlobalContext lock until its set-up ran.
        Koin koin = null;
        // This polls for up to 500 × 20 ms = 10 s.
        for (int i = 0; i < 500 && koin == null; i++) {
            // Reading under the lock waits out a startKoin that is in progress, so a non-null Koin
            // already has its modules loaded.
            synchronized (GlobalContext.INSTANCE) {
                koin = GlobalContext.INSTANCE.getOrNull();
            }
            if (koin == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("Koin was not started", koin);
        // Koin hands out this same application instance.
        assertSame(app, koin.get(JvmClassMappingKt.getKotlinClass(Application.class), null, null));
        assertNotNull(koin.get(JvmClassMappingKt.getKotlinClass(FilterViewModel.class), null, null));
    }
}
