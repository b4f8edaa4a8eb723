/*
 * Drives the home screen's premium offer under Robolectric: each test builds NewActivity, advances
 * the main looper 1.5 seconds so the offer appears, then reads its timer and price or clicks its
 * buttons. The stubbed BillingClientImpl is stocked with products and granted purchases
 * beforehand, and remote settings choose which product the offer sells. The tests cover the
 * countdown and its saved remainder, a purchase that reopens home as premium, and each remote plan
 * value's product.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.google.gson.Gson;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.pelnemex.wrap.scan.utils.RemoteAdSettings;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.billing.PurchaseManager;

/** The premium offer that home shows 1.5 s after a non-premium start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PremiumDialogTest {

    @Before
    public void storeBeforeTheAppStarts() {
        // The app asks the store for its products as it starts, so a test stocks the store first.
        BillingClientImpl.reset();
        // Dropping the singleton keeps a PurchaseManager built in an earlier test from being
        // reused.
        PurchaseManager.instance = null;
    }

    @After
    public void remoteDefaults() {
        // Restores default remote settings, since eachRemotePlanOffersAndSellsItsOwnProduct
        // replaces them with one plan value per round.
        RemoteConfigFetcher.defaultSettings = new RemoteAdSettings();
    }

    private NewActivity home;

    private Dialog offerOnHome() {
        home = Robolectric.buildActivity(NewActivity.class).setup().get();
        // Advances simulated time by the 1.5 s after which home shows the offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static long shownMillis(Dialog dialog) {
        // Reads the timer as hours:minutes:seconds and converts it to milliseconds; for example
        // 01:59:55 gives ((1*60+59)*60+55)*1000 = 7 195 000.
        String[] hms = ((TextView) dialog.findViewById(R.id.tvTimer)).getText().toString().split(":");
        return ((Long.parseLong(hms[0]) * 60 + Long.parseLong(hms[1])) * 60 + Long.parseLong(hms[2])) * 1000;
    }

    @Test
    public void countsDownAndKeepsTheRemainingTimeWhenClosed() {
        Dialog dialog = offerOnHome();
        long first = shownMillis(dialog);
        assertTrue(first > 7_190_000L && first <= 7_200_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long later = shownMillis(dialog);
        // Five simulated seconds should lower the shown time by about 5 s; a second of slack each
        // way covers the whole-second display.
        assertTrue(first - later >= 4_000L && first - later <= 6_000L);

        dialog.findViewById(R.id.imgClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.purchaseInProgress);
        long saved = home.getSharedPreferences("timerPrefs", 0).getLong("timerMillis", -1);
        // The saved millis may be up to a second more than the shown whole seconds, but never
        // less.
        assertTrue(saved >= later && saved < later + 1_000L);

        // The next offer goes on from the time left, not from 2 hours.
        Dialog again = offerOnHome();
        long resumed = shownMillis(again);
        // The resumed timer starts from the saved remainder; the second 1.5 s wait and the display
        // rounding keep it within 3 s below it.
        assertTrue(resumed <= saved && resumed > saved - 3_000L);
    }

    @Test
    public void buyGoesThroughThePurchaseFlowToPremiumHome() {
        BillingClientImpl.addProduct("removeads", "$4.99", 4_990_000L, "USD");
        // Granting removeads before the click lets the purchase flow succeed, which the toast, the
        // restart and the premium flag then confirm.
        BillingClientImpl.grantPurchase("removeads");
        Dialog dialog = offerOnHome();
        assertEquals("$4.99", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        dialog.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.purchaseInProgress);
        assertEquals("product purchased successfully ", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromprimium", false));
        assertTrue(ActivityUtils.isPurchased(home));
    }

    @Test
    public void eachRemotePlanOffersAndSellsItsOwnProduct() {
        String[] products = {"removeads", "removeads1", "removeads2", "removeads3"};
        for (int i = 0; i < products.length; i++) {
            // Product i is priced at i+1 dollars and 49 cents with matching micros; for i = 2 that
            // is removeads2 at $3.49 and 3 490 000.
            BillingClientImpl.addProduct(products[i], "$" + (i + 1) + ".49", (i + 1) * 1_000_000L + 490_000L, "USD");
        }
        // Remote value -> product; any value outside 1-4 is plan 1.
        int[] plans = {1, 2, 3, 4, 0};
        // Expected product and price per plan, index-aligned with plans; plan 0 falls back to
        // removeads at $1.49.
        String[] sold = {"removeads", "removeads1", "removeads2", "removeads3", "removeads"};
        String[] prices = {"$1.49", "$2.49", "$3.49", "$4.49", "$1.49"};
        for (int i = 0; i < plans.length; i++) {
            RemoteConfigFetcher.defaultSettings = new Gson().fromJson(
                    "{\"IAP_removead_price\":{\"value\":" + plans[i] + "}}", RemoteAdSettings.class);
            Dialog dialog = offerOnHome();
            assertEquals("plan " + plans[i], prices[i], ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
            // Clears the store and grants only this plan's product before Continue is clicked.
            BillingClientImpl.reset();
            BillingClientImpl.grantPurchase(sold[i]);
            dialog.findViewById(R.id.btnContinue).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals("plan " + plans[i], NewActivity.class.getName(), next.getComponent().getClassName());
            // Unpaid again, so the next home start shows the offer.
            ActivityUtils.setPurchased(home, false);
        }
    }
}
