/*
 * Starts a MediaPlayer as soon as it reports that preparation is done.
 */
package app.ui.click;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
