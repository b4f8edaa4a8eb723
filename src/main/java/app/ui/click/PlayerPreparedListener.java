package app.ui.click;

import android.media.MediaPlayer;

import com.pelnemex.wrap.scan.activities.ImagePreviewActivity;

/**
 * Playback starts only once the MediaPlayer has finished preparing.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = ImagePreviewActivity.INITIAL_VALUE;
        mediaPlayer.start();
    }
}
