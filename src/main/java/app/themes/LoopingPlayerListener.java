package app.themes;

import android.media.MediaPlayer;

/*restarts the video when it completes, so it loops*/
public final class LoopingPlayerListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        // Calling start() after completion plays again from the beginning, which produces the
        // loop.
        player.start();
    }
}
