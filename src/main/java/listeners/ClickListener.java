package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click handler whose action selects the behaviour: 3 closes the screen (the filter grid's back
 * button).
 */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public ClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every other action does nothing.
        if (action == 3) {
            activity.finish();
        }
    }
}
