/*
 * Unlike the other bindings here, this one has no inflate or bind. Its public constructor takes
 * every view ready-made, so the caller decides where each one comes from, and the class only keeps
 * them in final fields. getRoot hands back the root given to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for activity_main_wrap_image_filter, filled by WarpScanActivityFilter from the views it
 * looks up. The root layout is passed twice: as the root and as mainLayout.
 */
public final class WarpScanBinding {
    public final ConstraintLayout rootView;
    public final ImageView VideoCamera;
    public final TextView bright;
    public final ImageView brightnessBack;
    public final LinearLayout brightnessLayout;
    public final ImageView camera;
    public final ImageView cameraFlash;
    public final ConstraintLayout constraintLayout;
    public final TextView fiveSec;
    /**
     * A plain View, so only View methods are available through it.
     */
    public final View line;
    public final LinearLayout lineSpeedLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout optionsTimer;
    public final ImageView previewViewImage;
    public final ImageView resultImageView;
    public final SeekBar seekBar;
    public final TextView speed;
    public final ImageView speedBack;
    public final ImageView switchCamera;
    public final TextView tenSec;
    public final ConstraintLayout mainLayout;
    public final TextView threeSec;
    public final TextView timer;
    public final ImageView timerBack;

    /**
     * Arguments are stored exactly as given, with no lookups or null checks, so a null argument
     * becomes a null field. rootView, constraintLayout and mainLayout share one type, as do many
     * adjacent ImageView and TextView parameters, so passing two of them in the wrong order still
     * compiles and silently binds the wrong view.
     */
    public WarpScanBinding(ConstraintLayout rootView, ImageView VideoCamera, TextView bright,
                           ImageView brightnessBack, LinearLayout brightnessLayout, ImageView camera,
                           ImageView cameraFlash, ConstraintLayout constraintLayout, TextView fiveSec,
                           View line, LinearLayout lineSpeedLayout, LinearLayout optionsLayout,
                           LinearLayout optionsTimer, ImageView previewViewImage,
                           ImageView resultImageView, SeekBar seekBar, TextView speed,
                           ImageView speedBack, ImageView switchCamera, TextView tenSec,
                           ConstraintLayout mainLayout, TextView threeSec, TextView timer,
                           ImageView timerBack) {
        this.rootView = rootView;
        this.VideoCamera = VideoCamera;
        this.bright = bright;
        this.brightnessBack = brightnessBack;
        this.brightnessLayout = brightnessLayout;
        this.camera = camera;
        this.cameraFlash = cameraFlash;
        this.constraintLayout = constraintLayout;
        this.fiveSec = fiveSec;
        this.line = line;
        this.lineSpeedLayout = lineSpeedLayout;
        this.optionsLayout = optionsLayout;
        this.optionsTimer = optionsTimer;
        this.previewViewImage = previewViewImage;
        this.resultImageView = resultImageView;
        this.seekBar = seekBar;
        this.speed = speed;
        this.speedBack = speedBack;
        this.switchCamera = switchCamera;
        this.tenSec = tenSec;
        this.mainLayout = mainLayout;
        this.threeSec = threeSec;
        this.timer = timer;
        this.timerBack = timerBack;
    }

    /**
     * Returns the rootView argument unchanged.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
