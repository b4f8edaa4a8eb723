package localization;

import android.app.Activity;

/**
 * Language delegate: a screen's (with its activity) or the application's (kind 1, no activity).
 * The language itself is stored and applied by locale.LocaleWrapper.
 */
public final class LocaleHelper {
    public final int kind;
    public final Activity activity;

    public LocaleHelper(int kind) {
        this.kind = kind;
        // The application's delegate has no screen to recreate.
        this.activity = null;
    }

    public LocaleHelper(Activity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    /**
     * Shows the screen again in the newly stored language. A finishing screen is not relaunched
     * (that would only bring it back); the screen it started takes the stored language as it starts.
     */
    public final void notifyLanguageChanged() {
        // Only a screen delegate may call this, because the application's delegate has a null
        // activity.
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
