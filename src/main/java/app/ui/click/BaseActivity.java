package app.ui.click;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import app.rating.ActivityUtils;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The one base screen: every activity of the app extends it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The capture, preview and gallery state the screens hand to each other. There is one per
     * process, so what the capture screen sets the preview reads, and what My Creations picks the
     * viewers read.
     */
    public static final class MediaState {
        /** Capture in video mode; the preview then plays videoPath instead of showing bitmap. */
        public boolean videoMode;
        /**
         * Whether capture waits timerDelayMs before it starts.
         */
        public boolean timerEnabled;
        public long timerDelayMs;
        public boolean torchOn;
        /** The brightness/settings panel of the capture screen is open. */
        public boolean settingsOpen;
        /** The video recorded by the last capture. */
        public String videoPath = "";
        /** The warp result shown and saved by the preview; null once saved or discarded. */
        public Bitmap bitmap;
        /** The saved file picked in My Creations, shown by ImageViewer or VideoViewer. */
        public String mediaPath = "";

        public boolean isVideoMode() {
            return videoMode;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }

    /**
     * Static, so it outlives every activity; its state survives screen changes but not process
     * death.
     */
    private static final MediaState MEDIA_STATE = new MediaState();

    /** No ads for this user (the purchase flag), read again on every create. */
    public boolean isPremium;

    /** A purchase from the premium dialog has been started and has not been declined. */
    public boolean purchaseInProgress;

    /** The sheet or dialog this screen shows now (My Creations' options sheet), closed by its handlers. */
    public AppCompatDialog activeDialog;

    /** The home screens' overlay-permission prompt while it is up; its handlers dismiss it. */
    public Dialog dialog;

    /** Callback of the notification-permission request under way. */
    private Function1<? super Boolean, Unit> notificationCallback;

    /**
     * Registered in a field initializer, before the activity is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> notificationLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                // After the activity is recreated no callback is set, and a result arriving then
                // is dropped.
                if (notificationCallback != null) {
                    notificationCallback.invoke(granted);
                }
            });

    /**
     * Asks for the notification permission where the platform has one (API 33+) and reports
     * whether it is granted.
     */
    public void requestNotificationPermission(Function1<? super Boolean, Unit> onResult) {
        // Below API 33 there is no runtime notification permission, so the answer is true at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            onResult.invoke(true);
            return;
        }
        // Only the latest callback is kept; a second request before the first answers replaces it.
        notificationCallback = onResult;
        notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Back on a home screen once rated: asks before leaving the app. */
    public void showExitDialog() {
        // finishAffinity closes every activity of this task, not only this one.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, (d, which) -> finishAffinity())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Every screen shows the language chosen on the language screen. */
    @Override
    protected void attachBaseContext(android.content.Context newBase) {
        // The wrap must happen here, before any resource lookup, for the chosen locale to apply to
        // this screen.
        super.attachBaseContext(locale.LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate on every create, so a purchase made elsewhere shows on the
        // next screen opened.
        isPremium = ActivityUtils.isPurchased(this);
    }

    // The five names the screens use for the one shared state.
    public MediaState getCaptureState() {
        return MEDIA_STATE;
    }

    public MediaState getScanState() {
        return MEDIA_STATE;
    }

    public MediaState getAppData() {
        return MEDIA_STATE;
    }

    public MediaState getAppState() {
        return MEDIA_STATE;
    }

    public MediaState mediaViewModel() {
        return MEDIA_STATE;
    }
}
