package dialogs;

import android.app.Activity;

/**
 * Full-screen dialog that covers the screen while the splash app open ad is brought up.
 */
public final class SplashDialog extends LoadingDialog {
    /**
     * Adds nothing to LoadingDialog; only its type tells the two dialogs apart.
     */
    public SplashDialog(Activity activity) {
        super(activity);
    }
}
