/*
 * Checks that a purchase the stubbed store already holds when the app starts is picked up at the
 * splash screen, leaving both PurchaseManager and the saved purchased flag premium.
 */
package app.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.pelnemex.wrap.scan.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.rating.ActivityUtils;

/** What the store says the user owns at start decides whether the app is premium. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchaseRestoreTest {

    /**
     * Empties the stubbed store and drops the PurchaseManager singleton so each test starts as a
     * fresh process would, with nothing left over from another test.
     */
    @Before
    public void storeBeforeTheAppStarts() {
        BillingClientImpl.reset();
        PurchaseManager.instance = null;
    }

    @Test
    public void ownedRemoveAdsMakesTheAppPremiumAtSplash() {
        BillingClientImpl.addProduct("removeads2", "$3.49", 3_490_000L, "USD");
        BillingClientImpl.grantPurchase("removeads2");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PurchaseManager.getInstance().purchaseCompleted);
        assertTrue(ActivityUtils.isPurchased(splash));
    }
}
