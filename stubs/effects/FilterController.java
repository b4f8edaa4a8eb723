/*
 * Stand-in for the camera filter renderer's controller effects.FilterController (outside code, not
 * rebuilt): it keeps the filter id applied on the screen. It draws no filter effect.
 */
package effects;

import android.app.Activity;

public class FilterController {
    public final Activity activity;
    public int filterId;

    public FilterController(Activity activity) {
        this.activity = activity;
    }

    public void applyFilter(int filterId) {
        this.filterId = filterId;
    }
}
