/*
 * Keeps the play icon's visibility in step with playback each time the media player reports an
 * info event.
 */
package app.ui.click;

import android.media.MediaPlayer;
import android.view.View;

import com.pelnemex.wrap.scan.activities.VideoViewer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoViewer videoViewer;

    public VideoInfoListener(VideoViewer videoViewer) {
        this.videoViewer = videoViewer;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        VideoViewer videoViewer = this.videoViewer;
        Intrinsics.checkNotNullParameter(videoViewer, "this$0");
        // The play icon is shown only while the video is not playing.
        boolean notPlaying = !videoViewer.getBinding().videoView.isPlaying();
        View view = videoViewer.getBinding().ivPlay;
        Intrinsics.checkNotNullExpressionValue(view, "binding.ivPlay");
        view.setVisibility(notPlaying ? View.VISIBLE : View.GONE);
        // Returning false reports the event as not handled; the icon update happens either way.
        return false;
    }
}
