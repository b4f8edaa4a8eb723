/*
 * Opens Setting through NewActivity's emptyLayout tap and checks what each row starts. Share sends
 * a text ending in details?id= and the package name; the other rows open feedback, the language
 * screen with fromMain, a web link and a rating sheet. One Setting instance takes every click.
 * Each getNextStartedActivity call pops the start made by the click just before it.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnemex.wrap.scan.localization.AppLocalizationActivity;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void eachRowOpensWhatItNames() {
        NewActivity home = Robolectric.buildActivity(NewActivity.class).setup().get();
        home.findViewById(R.id.emptyLayout).performClick();
        // Idling lets a posted or delayed start from the tap be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Setting.class.getName(), open.getComponent().getClassName());
        Setting setting = Robolectric.buildActivity(Setting.class, open).setup().get();

        setting.findViewById(R.id.shareLayout).performClick();
        Intent share = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is checked, so any words before details?id= still pass.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + setting.getPackageName()));

        setting.findViewById(R.id.feedbackLayout).performClick();
        assertEquals(ActivityFeedback.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.language).performClick();
        Intent language = shadowOf(setting).getNextStartedActivity();
        assertEquals(AppLocalizationActivity.class.getName(), language.getComponent().getClassName());
        // The extra must be true; false is what comes back when it is missing.
        assertTrue(language.getBooleanExtra("fromMain", false));

        setting.findViewById(R.id.policyLayout).performClick();
        Intent policy = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the https scheme is checked, not the address itself.
        assertTrue(policy.getDataString().startsWith("https://"));

        setting.findViewById(R.id.rateUsLayout).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof BottomSheetDialog);
        assertTrue(rate.isShowing());
        // The ratingBar view shows that this is the rating layout and not just any bottom sheet.
        assertNotNull(rate.findViewById(R.id.ratingBar));
    }
}
