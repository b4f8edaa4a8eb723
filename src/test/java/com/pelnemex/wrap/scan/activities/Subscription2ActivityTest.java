/*
 * Drives the remove-ads purchase screen under Robolectric. Each test stocks the store through
 * BillingClientImpl's static helpers and may swap the remote settings that choose which product is
 * sold. It then opens the screen, either from the home screen's button or directly, and checks the
 * price shown and the toast and intent that follow a tap on the price. The store, the purchase
 * manager and RemoteConfigFetcher.defaultSettings are all static, so they are cleared before each
 * test and restored after it. Products must be added before a screen is built, because the screen
 * reads its price while it starts.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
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
import org.robolectric.shadows.ShadowToast;

import app.billing.PurchaseManager;
import app.rating.ActivityUtils;
import app.rating.RemoteConfigFetcher;

/** Remove ads: the plan's price from the store, buying it, leaving. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Subscription2ActivityTest {

    @Before
    public void storeBeforeTheAppStarts() {
        // The app asks the store for its products as it starts, so a test stocks the store first.
        BillingClientImpl.reset();
        // Cleared so the next screen does not reuse a PurchaseManager set up against an earlier
        // test's store.
        PurchaseManager.instance = null;
    }

    @After
    public void remoteDefaults() {
        // remotePlan overwrites this static default, so a fresh RemoteAdSettings after each test
        // keeps one test's plan from leaking into the next.
        RemoteConfigFetcher.defaultSettings = new RemoteAdSettings();
    }

    private static void remotePlan(int plan) {
        // Builds the settings from JSON whose IAP_removead_price value is the plan number; for
        // example, plan 2 gives {"IAP_removead_price":{"value":2}}. These become the defaults the
        // screen reads.
        RemoteConfigFetcher.defaultSettings = new Gson().fromJson(
                "{\"IAP_removead_price\":{\"value\":" + plan + "}}", RemoteAdSettings.class);
    }

    /**
     * Opens the screen as a user does: taps imageOne on a fully set-up home screen and checks that
     * the started intent targets Subscription2Activity. It builds the screen from that same
     * intent, so any extras the home screen adds reach it.
     */
    private static Subscription2Activity openFromHome() {
        NewActivity home = Robolectric.buildActivity(NewActivity.class).setup().get();
        home.findViewById(R.id.imageOne).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Subscription2Activity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Subscription2Activity.class, open).setup().get();
    }

    private static String text(Subscription2Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void buy(Subscription2Activity screen) {
        screen.findViewById(R.id.cl_price).performClick();
        // Drains the main looper so that work posted to the main thread by the purchase, and any
        // toast or activity start it causes, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePremiumButtonOpensThePlanWithItsStorePrice() {
        BillingClientImpl.addProduct("removeads", "$4.99", 4_990_000L, "USD");
        Subscription2Activity screen = openFromHome();
        assertEquals("$4.99", text(screen, R.id.btnPrice));
        // The old price shows the same store price as the current one, drawn struck through.
        TextView old = screen.findViewById(R.id.tvPriceOld);
        assertEquals("$4.99", old.getText().toString());
        // Tests only the strike-through bit, since the paint may carry other flags as well.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void grantedPurchaseGoesHomeAsPremium() {
        BillingClientImpl.addProduct("removeads", "$4.99", 4_990_000L, "USD");
        // Granted before the screen opens, so the store accepts the later purchase of removeads.
        BillingClientImpl.grantPurchase("removeads");
        Subscription2Activity screen = openFromHome();
        buy(screen);
        assertEquals("product purchased successfully", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), home.getComponent().getClassName());
        // fromprimium and FLAG_ACTIVITY_CLEAR_TASK are both expected on the intent that returns
        // home after a purchase.
        assertTrue(home.getBooleanExtra("fromprimium", false));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ActivityUtils.isPurchased(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeThatSellsNothingLeavesTheUserUnpaid() {
        BillingClientImpl.addProduct("removeads", "$4.99", 4_990_000L, "USD");
        // Plan 2's product is unknown to the store: no price, and buying does nothing.
        remotePlan(2);
        // Built directly rather than from home, so the screen picks up the plan 2 settings
        // installed just above.
        Subscription2Activity unknown = Robolectric.buildActivity(Subscription2Activity.class).setup().get();
        assertEquals("", text(unknown, R.id.btnPrice));
        buy(unknown);
        // Neither the success toast nor the error toast appears for a product the store does not
        // know.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unknown).getNextStartedActivity());
        // Plan 1's product is known but not granted: the store refuses and the app says so.
        remotePlan(1);
        Subscription2Activity refused = Robolectric.buildActivity(Subscription2Activity.class).setup().get();
        buy(refused);
        assertEquals("Error Error completing request", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
        // A refused purchase keeps the screen open and records no purchase.
        assertFalse(refused.isFinishing());
        assertFalse(ActivityUtils.isPurchased(refused));
    }

    @Test
    public void eachRemotePlanShowsAndSellsItsOwnProduct() {
        String[] products = {"removeads", "removeads1", "removeads2", "removeads3"};
        for (int i = 0; i < products.length; i++) {
            // Prices rise with the index, and the amount is the price in millionths: removeads is
            // $1.49 at 1,490,000 and removeads3 is $4.49 at 4,490,000.
            BillingClientImpl.addProduct(products[i], "$" + (i + 1) + ".49", (i + 1) * 1_000_000L + 490_000L, "USD");
        }
        // Remote value -> product; any value outside 1-4 is plan 1.
        int[] plans = {1, 2, 3, 4, 0};
        // The last entry, remote value 0, checks the fallback: it must show and sell removeads at
        // $1.49, like plan 1.
        String[] sold = {"removeads", "removeads1", "removeads2", "removeads3", "removeads"};
        String[] prices = {"$1.49", "$2.49", "$3.49", "$4.49", "$1.49"};
        for (int i = 0; i < plans.length; i++) {
            remotePlan(plans[i]);
            Subscription2Activity screen = Robolectric.buildActivity(Subscription2Activity.class).setup().get();
            // The plan number in the message names the iteration that failed.
            assertEquals("plan " + plans[i], prices[i], text(screen, R.id.btnPrice));
            BillingClientImpl.reset();
            // The price is checked before the reset. Only this plan's product is then granted, so
            // reaching home proves the screen bought sold[i] and no other product.
            BillingClientImpl.grantPurchase(sold[i]);
            buy(screen);
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals("plan " + plans[i], NewActivity.class.getName(), home.getComponent().getClassName());
        }
    }

    @Test
    public void cancelClosesAndPolicyAndTermsOpenThePolicyPage() {
        Subscription2Activity screen = Robolectric.buildActivity(Subscription2Activity.class).setup().get();
        String policyLink = screen.getString(R.string.privacy_policy_link);
        screen.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(policyLink, policy.getDataString());
        screen.findViewById(R.id.terms).performClick();
        // getNextStartedActivity hands out started intents in order, so this one belongs to the
        // terms click, not the earlier policy click.
        assertEquals(policyLink, shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.imgCancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
