/*
 * WebView that records where each touch-down lands, relative to the view, and exposes those
 * coordinates through getClickX and getClickY.
 */
package com.pelnemex.wrap.scan.browserUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CustomWebWindow extends WebView implements View.OnTouchListener {
    public float clickX;
    public float clickY;

    public CustomWebWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public float getClickX() {
        return this.clickX;
    }

    public float getClickY() {
        return this.clickY;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // Remember where the latest touch started
            if (event.getAction() == 0) {
                // Action 0 is MotionEvent.ACTION_DOWN; move and up events leave the stored values
                // unchanged.
                this.clickX = event.getX();
                this.clickY = event.getY();
            }
        } catch (Exception e) {
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
        // taps as usual.
        return false;
    }
}
