/*
 * Checks the feedback screen: with a reason chosen and non-blank text, Send opens a chooser
 * wrapping an email send intent, and without either it shows a toast and starts nothing.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedbackTest {

    private static ActivityFeedback open() {
        return Robolectric.buildActivity(ActivityFeedback.class).setup().get();
    }

    @Test
    public void reasonAndTextSendAnEmail() {
        ActivityFeedback feedback = open();
        feedback.findViewById(R.id.radio1).performClick();
        // Clicking radio3 after radio1 checks that the subject takes the last choice,
        // checkbox_msg_3.
        feedback.findViewById(R.id.radio3).performClick();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText(" great app ");
        feedback.findViewById(R.id.btnSendFeedback).performClick();

        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto: selector means only apps that handle mailto resolve the send intent.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertArrayEquals(new String[]{feedback.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Time Warp Scan Feedback: " + feedback.getString(R.string.checkbox_msg_3),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The typed text is kept untrimmed and followed by four newlines before whatever else the
        // body holds.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(" great app \n\n\n\n"));
    }

    @Test
    public void missingReasonOrBlankTextIsRefused() {
        ActivityFeedback feedback = open();
        EditText text = feedback.findViewById(R.id.etFeedback);
        text.setText("great app");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        // Text without a reason is refused first, with a fixed toast.
        assertEquals("Please Select Option", ShadowToast.getTextOfLatestToast());
        // Neither refusal queues an activity.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        feedback.findViewById(R.id.radio2).performClick();
        // Whitespace and newlines alone count as blank, so even with a reason this text is refused
        // with feedback_msg.
        text.setText("  \n ");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        assertEquals(feedback.getString(R.string.feedback_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
