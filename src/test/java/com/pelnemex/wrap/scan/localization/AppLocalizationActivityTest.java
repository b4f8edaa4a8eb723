/*
 * Robolectric tests that walk the language picker along two routes: first open through the
 * launcher and Splash, and a later visit from Setting. Each hop is made by hand. launch() turns
 * the intent an activity recorded into a set-up activity of the named class. idle() advances the
 * paused main looper by six seconds, so work delayed by up to that long has run. row() and
 * rowName() read bound list items by adapter position. Each test checks the screen it lands on,
 * the stored language read back through LocaleWrapper, and whether the first-open flag changed.
 */
package com.pelnemex.wrap.scan.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.bridge.AdLoadContext;
import app.billing.PurchaseManager;

import com.android.billingclient.api.BillingClientImpl;
import com.pelnemex.wrap.scan.activities.LauncherActivity;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;
import com.pelnemex.wrap.scan.activities.Setting;
import com.pelnemex.wrap.scan.activities.Splash;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.time.Duration;
import java.util.Locale;

import locale.LocaleWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLocalizationActivityTest {

    /** A user without the purchase, whose ads load (other tests leave these process-wide states). */
    @Before
    public void freeUserBeforeTheAppStarts() {
        BillingClientImpl.reset();
        // Drops any PurchaseManager left by an earlier test, so the next access does not reuse a
        // cached manager from another run.
        PurchaseManager.instance = null;
        AdLoadContext.failLoads = false;
    }

    /** Job 4 on first open: launcher -> splash -> Get Started -> list -> Spanish -> Save -> onboarding in Spanish. */
    @Test
    public void firstOpenSavesTheTappedLanguageAppliesItAndOpensOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants these permissions before the launcher is built, so the app starts with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        // The cast fails with ClassCastException if the launcher recorded anything other than
        // Splash, which makes the wrong route visible at once.
        Splash splash = (Splash) launch(shadowOf(launcher).getNextStartedActivity()).get();
        idle();
        splash.getBindings().getStarted.performClick();
        ActivityController<AppLocalizationActivity> controller = launch(shadowOf(splash).getNextStartedActivity());
        AppLocalizationActivity screen = controller.get();
        idle();

        // The picker shows six languages with English at position 0. Row 1 is the one whose save
        // is later checked as "es".
        assertEquals(6, screen.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("English", rowName(screen, 0));
        assertEquals(View.VISIBLE, screen.binding.frameContainer.getVisibility());
        row(screen, 1).performClick();
        idle();
        assertTrue(((RadioButton) row(screen, 1).findViewById(R.id.rd_btn_lang)).isChecked());
        // binding.imageView is the Save control of the picker.
        screen.binding.imageView.performClick();
        idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The finished screen is not relaunched by the language change.
        assertSame(screen, controller.get());
        // A missing key would read as the default true, so this passes only if Save wrote false
        // into the "TimeWrapDatabase" preferences.
        assertFalse(app.getSharedPreferences("TimeWrapDatabase", 0).getBoolean("isFirstimeOpen", true));
        // LocaleWrapper reads back the language that Save stored, independent of any activity's
        // configuration.
        assertEquals(new Locale("es"), LocaleWrapper.getLanguage(app, null));
        OnBoardingActivity onboarding = (OnBoardingActivity) launch(next).get();
        // Onboarding is built after the save, so its resources must already carry the Spanish
        // locale.
        assertEquals("es", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Job 4 from Settings: Save goes home. Opened again, the list marks the saved row and Save
     * without a tap keeps that language instead of the first row's.
     */
    @Test
    public void fromSettingsSavesAndGoesHomeAndReopensOnTheSavedRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting is built directly, without Splash, to exercise the non-first-open route, where
        // Save goes to NewActivity.
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

        setting.findViewById(R.id.language).performClick();
        AppLocalizationActivity screen = (AppLocalizationActivity) launch(shadowOf(setting).getNextStartedActivity()).get();
        idle();
        // Row 3 is the row the assertions below tie to "ko". The save follows with no idle in
        // between.
        row(screen, 3).performClick();
        screen.binding.imageView.performClick();
        idle();
        assertEquals(NewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new Locale("ko"), LocaleWrapper.getLanguage(app, null));

        // The second visit starts from the same Setting instance, so only the stored language can
        // carry the choice across.
        setting.findViewById(R.id.language).performClick();
        AppLocalizationActivity again = (AppLocalizationActivity) launch(shadowOf(setting).getNextStartedActivity()).get();
        idle();
        // The saved row must be pre-checked and row 0 must not be. Otherwise the untapped Save
        // below would store the first row's language.
        assertTrue(((RadioButton) row(again, 3).findViewById(R.id.rd_btn_lang)).isChecked());
        assertFalse(((RadioButton) row(again, 0).findViewById(R.id.rd_btn_lang)).isChecked());
        again.binding.imageView.performClick();
        idle();
        assertEquals(NewActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new Locale("ko"), LocaleWrapper.getLanguage(app, null));
    }

    private static View row(AppLocalizationActivity screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for an off-screen row fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowName(AppLocalizationActivity screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.langName)).getText().toString();
    }

    private static void idle() {
        // idleFor moves the looper clock forward and runs every task that falls due within six
        // seconds, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        // The cast to Class<T> is unchecked. A mismatch with the caller's expected type shows up
        // as a ClassCastException at the caller's own cast.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
