package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Binding for main_filter, the live filter camera.
 */
public final class MainFilterBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;
    public final LinearLayout banerView;
    public final TextView icImageOpen, imgBackPress, imgSwitchCamera;
    public final ImageView cameraFlash, imgFilterEmoji;
    public final TextView cameraTimer;
    public final LinearLayout optionsLayout, optionsTimer;
    public final TextView timer, capture, bright;
    public final TextView threeSec, fiveSec, tenSec, timerBack;

    private MainFilterBinding(FrameLayout rootView) {
        this.rootView = rootView;
        container = find(rootView, R.id.container);
        banerView = find(rootView, R.id.banerView);
        icImageOpen = find(rootView, R.id.icImageOpen);
        imgBackPress = find(rootView, R.id.imgBackPress);
        imgSwitchCamera = find(rootView, R.id.imgSwitchCamera);
        cameraFlash = find(rootView, R.id.cameraFlash);
        imgFilterEmoji = find(rootView, R.id.imgFilterEmoji);
        cameraTimer = find(rootView, R.id.cameraTimer);
        optionsLayout = find(rootView, R.id.optionsLayout);
        optionsTimer = find(rootView, R.id.optionsTimer);
        timer = find(rootView, R.id.timer);
        capture = find(rootView, R.id.capture);
        bright = find(rootView, R.id.bright);
        threeSec = find(rootView, R.id.threeSec);
        fiveSec = find(rootView, R.id.fiveSec);
        tenSec = find(rootView, R.id.tenSec);
        timerBack = find(rootView, R.id.timerBack);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainFilterBinding bind(View rootView) {
        return new MainFilterBinding((FrameLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
