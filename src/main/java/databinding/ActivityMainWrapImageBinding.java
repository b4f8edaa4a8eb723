/*
 * Gives typed handles on the warp camera layout. inflate inflates the layout with no parent and
 * passes the root to the private constructor, which looks up each id once. The alias fields are
 * set in the same statement, or copied from an earlier field, so every alias is the same view
 * object as its original, and a change made through one shows through the others. Implementing
 * ViewBinding lets getRoot be used wherever a ViewBinding is expected.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for the warp camera layout activity_main_wrap_image. The screen and its click handlers
 * name the same panels differently, so several fields hold the same view: mainControls is
 * optionsLayout, timerLayout and settingsPanel are optionsTimer, secondaryLayout and optionsPanel
 * are lineSpeedLayout, countdownView and countdownText are cameraTimer, cameraModeIcon is camera,
 * videoModeIcon is VideoCamera, and controlPanel, controlBar, controlGroup and controlRow are
 * switchCamera, selectionTabs, cameraFlash and constraintLayout.
 */
public final class ActivityMainWrapImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout layoutResultantImage;

    @NonNull
    public final ImageView previewViewImage;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final TextView cameraTimer, countdownView, countdownText;

    @NonNull
    public final TabLayout selectionTabs;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout optionsLayout, mainControls;

    @NonNull
    public final TextView timer, speed, bright;

    @NonNull
    public final LinearLayout optionsTimer, timerLayout, settingsPanel;

    @NonNull
    public final TextView threeSec, fiveSec, tenSec;

    @NonNull
    public final ImageView timerBack;

    @NonNull
    public final LinearLayout lineSpeedLayout, secondaryLayout, optionsPanel;

    @NonNull
    public final ImageView speedBack;

    @NonNull
    public final LinearLayout brightnessLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView brightnessBack;

    @NonNull
    public final ImageView VideoCamera, videoModeIcon;

    @NonNull
    public final ImageView camera, cameraModeIcon;

    @NonNull
    public final ImageView cameraFlash, switchCamera;

    /**
     * These are declared as View, so callers get only View methods through them, even though each
     * one holds a more specific view.
     */
    @NonNull
    public final View controlPanel, controlBar, controlGroup, controlRow;

    @NonNull
    public final FrameLayout bannerView;

    private ActivityMainWrapImageBinding(@NonNull View view) {
        root = (LinearLayout) view;
        layoutResultantImage = view.findViewById(R.id.layoutResultantImage);
        previewViewImage = view.findViewById(R.id.previewViewImage);
        resultImageView = view.findViewById(R.id.resultImageView);
        // The chained assignment calls findViewById once and stores the one result in all three
        // fields.
        cameraTimer = countdownView = countdownText = view.findViewById(R.id.cameraTimer);
        selectionTabs = view.findViewById(R.id.selectionTabs);
        constraintLayout = view.findViewById(R.id.constraintLayout);
        optionsLayout = mainControls = view.findViewById(R.id.optionsLayout);
        timer = view.findViewById(R.id.timer);
        speed = view.findViewById(R.id.speed);
        bright = view.findViewById(R.id.bright);
        optionsTimer = timerLayout = settingsPanel = view.findViewById(R.id.optionsTimer);
        threeSec = view.findViewById(R.id.threeSec);
        fiveSec = view.findViewById(R.id.fiveSec);
        tenSec = view.findViewById(R.id.tenSec);
        timerBack = view.findViewById(R.id.timerBack);
        lineSpeedLayout = secondaryLayout = optionsPanel = view.findViewById(R.id.lineSpeedLayout);
        speedBack = view.findViewById(R.id.speedBack);
        brightnessLayout = view.findViewById(R.id.brightnessLayout);
        seekBar = view.findViewById(R.id.seekBar);
        brightnessBack = view.findViewById(R.id.brightnessBack);
        VideoCamera = videoModeIcon = view.findViewById(R.id.VideoCamera);
        camera = cameraModeIcon = view.findViewById(R.id.camera);
        cameraFlash = view.findViewById(R.id.cameraFlash);
        switchCamera = view.findViewById(R.id.switchCamera);
        // These four read fields that are set above. For a final field, Java rejects a read before
        // the field is definitely assigned, so these lines must stay after the lookups of
        // switchCamera, selectionTabs, cameraFlash and constraintLayout.
        controlPanel = switchCamera;
        controlBar = selectionTabs;
        controlGroup = cameraFlash;
        controlRow = constraintLayout;
        bannerView = view.findViewById(R.id.bannerView);
    }

    @NonNull
    public static ActivityMainWrapImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no parent layout params; the caller
        // attaches it, for example through setContentView.
        return new ActivityMainWrapImageBinding(inflater.inflate(R.layout.activity_main_wrap_image, null, false));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
