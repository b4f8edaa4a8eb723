package app.ui.click;

import android.media.MediaPlayer;

import com.pelnemex.wrap.scan.activities.VideoViewer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = VideoViewer.DEFAULT_VALUE;
        // Playback begins as soon as preparation finishes, without waiting for a user tap.
        mediaPlayer.start();
    }
}
