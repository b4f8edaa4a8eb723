/*
 * Robolectric tests for the filter grid screen. start() builds InitialActivity with an explicit
 * intent, runs it through the full set-up lifecycle and drains the main looper before a test
 * touches any view. One test taps a grid cell and reads back the intent the activity recorded for
 * MainFilterActivity. The other taps the back button and checks that the activity is finishing.
 */
package com.pelnemex.wrap.scan.filter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.wrap.scan.filter.filterutil.MainFilterActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    private static InitialActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitialActivity.class);
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class, intent).setup().get();
        // Runs the tasks that were posted to the paused main looper during setup, so the grid is
        // in its settled state before any assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A tap on a grid cell opens the filter camera with that cell's filter id as "raw". */
    @Test
    public void filterTapOpensTheFilterCameraWithItsId() {
        InitialActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rvFilters);
        assertEquals(14, grid.getAdapter().getItemCount());
        // The third cell is X-rays.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Robolectric records started intents instead of launching them. This call pops the latest
        // one. Because the extra is read with a default of 0, a missing "raw" extra fails the
        // comparison rather than matching by chance.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.filter7, next.getIntExtra("raw", 0));
    }

    /** The back button closes the grid. */
    @Test
    public void backButtonClosesTheGrid() {
        InitialActivity activity = start();
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
