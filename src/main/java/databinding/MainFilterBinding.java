/*
 * Typed references to the views of the live filter camera. Unlike the grid and splash bindings,
 * the constructor does the id lookups itself, so bind only casts the root and passes it on. Flow:
 * inflate inflates the layout, optionally attaches it, and calls bind, which builds the instance.
 */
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

    /**
     * Each id is searched once under rootView and the result is kept. An id absent from the layout
     * leaves a null field, since findViewById returns null then.
     */
    private MainFilterBinding(FrameLayout rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        banerView = rootView.findViewById(R.id.banerView);
        icImageOpen = rootView.findViewById(R.id.icImageOpen);
        imgBackPress = rootView.findViewById(R.id.imgBackPress);
        imgSwitchCamera = rootView.findViewById(R.id.imgSwitchCamera);
        cameraFlash = rootView.findViewById(R.id.cameraFlash);
        imgFilterEmoji = rootView.findViewById(R.id.imgFilterEmoji);
        cameraTimer = rootView.findViewById(R.id.cameraTimer);
        optionsLayout = rootView.findViewById(R.id.optionsLayout);
        optionsTimer = rootView.findViewById(R.id.optionsTimer);
        timer = rootView.findViewById(R.id.timer);
        capture = rootView.findViewById(R.id.capture);
        bright = rootView.findViewById(R.id.bright);
        threeSec = rootView.findViewById(R.id.threeSec);
        fiveSec = rootView.findViewById(R.id.fiveSec);
        tenSec = rootView.findViewById(R.id.tenSec);
        timerBack = rootView.findViewById(R.id.timerBack);
    }

    /**
     * Returns the root that bind was given, ready for setContentView.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the caller must attach the returned root itself.
     */
    public static MainFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. Inflating
     * against the parent with false applies its layout params without attaching, so the root is
     * added just once.
     */
    public static MainFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static MainFilterBinding bind(View rootView) {
        return new MainFilterBinding((FrameLayout) rootView);
    }
}
