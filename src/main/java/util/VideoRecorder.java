package util;

import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.View;

/**
 * A MediaRecorder whose SURFACE video source is fed by drawing bottomView: once started, the view
 * is drawn onto the recorder's input surface on every frame until the recorder stops.
 */
public class VideoRecorder extends MediaRecorder {
    public View bottomView;
    public int frameRate = 30;
    /**
     * stop, reset and release write this while the view's thread reads it, hence volatile.
     */
    private volatile boolean drawing = false;
    private Surface surface;

    private final Runnable drawFrame = new Runnable() {
        @Override
        public void run() {
            // A frame queued before drawing went false ends here and queues no next frame.
            if (!drawing) {
                return;
            }
            Canvas canvas = surface.lockCanvas(null);
            try {
                bottomView.draw(canvas);
            } finally {
                // This is in finally so the surface is unlocked even if draw throws; a
                // still-locked surface refuses the next lockCanvas.
                surface.unlockCanvasAndPost(canvas);
            }
            // The delay is in whole milliseconds: 30 fps gives 33 ms and 60 gives 16. frameRate
            // must stay above zero.
            bottomView.postDelayed(this, 1000L / frameRate);
        }
    };

    @Override
    public void setVideoFrameRate(int rate) throws IllegalStateException {
        // super runs first, so a rate the recorder refuses leaves frameRate unchanged.
        super.setVideoFrameRate(rate);
        frameRate = rate;
    }

    // Frames are drawn on the view's thread, so start() may be called from any thread.
    @Override
    public void start() throws IllegalStateException {
        super.start();
        surface = getSurface();
        // Without a valid input surface (no encoder behind this recorder) there is nothing to draw into.
        if (surface != null && surface.isValid()) {
            drawing = true;
            bottomView.post(drawFrame);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // This is cleared before super.stop so that no frame draws into a surface being torn down.
        drawing = false;
        bottomView.removeCallbacks(drawFrame);
        super.stop();
    }

    @Override
    public void reset() {
        drawing = false;
        super.reset();
    }

    @Override
    public void release() {
        drawing = false;
        super.release();
    }
}
