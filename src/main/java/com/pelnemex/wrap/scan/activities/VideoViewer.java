/*
 * A full-screen player for one saved video file. onCreate resolves the path, preferring
 * SavedImages.lastSavedPath over the app state's mediaPath. It then shows the file name, prepares
 * the VideoView and wires the play, back and share buttons. onDestroy clears lastSavedPath, so a
 * later viewer falls back to mediaPath. The view binding is inflated lazily on the first
 * getBinding call, and pausing stops playback half a second later and shows the play button again.
 */
package com.pelnemex.wrap.scan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.click.BaseActivity;
import app.ui.click.VideoInfoListener;
import app.ui.click.VideoPreparedListener;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import app.viewbinding.VideoPreviewBinding;

import app.rating.ActivityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoViewer extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The layout is inflated on the first getBinding call, which is the setContentView line in
     * onCreate.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater(this));
    /**
     * Filled from app state when the activity object is built; onCreate overwrites it before the
     * player or share button reads it.
     */
    public String videoPath = getAppState().mediaPath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().root);

        VideoPreviewBinding bind = getBinding();
        String lastSavedPath = SavedImages.lastSavedPath;
        if (lastSavedPath == null) {
            lastSavedPath = getAppState().mediaPath;
        }
        this.videoPath = lastSavedPath;
        TextView fileName = bind.fileName;
        // Show only the part of the path after the last '/'.
        String name = videoPath.substring(videoPath.lastIndexOf('/') + 1);
        // For "/a/b/clip.mp4" lastIndexOf gives 4, so "clip.mp4" is shown; with no '/' it gives -1
        // and the whole path is kept.
        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
        fileName.setText(name);

        // Must come after the videoPath assignment above, because setupVideoPlayer reads that
        // field.
        setupVideoPlayer();

        // The button is hidden once playback starts; onPause makes it visible again.
        getBinding().ivPlay.setOnClickListener(v -> {
            getBinding().videoView.start();
            getBinding().ivPlay.setVisibility(View.GONE);
        });

        ImageView backBtn = bind.backBtn;
        Intrinsics.checkNotNullExpressionValue(backBtn, "backBtn");
        ActivityUtils.setOnClick(backBtn, new BackClickAction(this));

        ImageView shareBtn = bind.shareBtn;
        Intrinsics.checkNotNullExpressionValue(shareBtn, "shareBtn");
        ActivityUtils.setOnClick(shareBtn, new ShareClickAction(this));
    }

    @Override
    public void onBackPressed() {
        // With no other activity of this task beneath, plain back would close the task, so
        // SavedImages is started with ShowDownloadModule set to true and this viewer finishes
        // instead.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SavedImages.class).putExtra("ShowDownloadModule", true));
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        SavedImages.lastSavedPath = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityUtils.updateAppOpenState();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Hidden again on every resume, not only once at creation.
        ActivityUtils.hideNavigationBar(window);
    }

    @Override
    public void onPause() {
        // Posted to the view's queue, so the pause runs 500 ms after onPause has returned.
        getBinding().videoView.postDelayed(() -> {
            getBinding().videoView.pause();
            getBinding().ivPlay.setVisibility(View.VISIBLE);
        }, 500L);
        super.onPause();
    }

    public final void setupVideoPlayer() {
        // Uses whatever videoPath holds at call time; before onCreate's assignment that is the
        // initial mediaPath.
        getBinding().videoView.setVideoPath(videoPath);
        getBinding().videoView.setOnPreparedListener(new VideoPreparedListener());
        getBinding().videoView.setOnInfoListener(new VideoInfoListener(this));
    }

    public final VideoPreviewBinding getBinding() {
        return (VideoPreviewBinding) binding.getValue();
    }

    // Inflates the video viewer layout and binds its views.
    private static final class BindingInflater extends Lambda implements Function0 {
        final VideoViewer viewer;

        BindingInflater(VideoViewer videoViewer) {
            super(0);
            this.viewer = videoViewer;
        }

        @Override
        public final VideoPreviewBinding invoke() {
            // Inflated with no parent; onCreate attaches the root through setContentView.
            View inflate = this.viewer.getLayoutInflater().inflate(R.layout.video_viewer, null, false);
            // id always holds the view being looked up, so the failure message names the first
            // missing one.
            int id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(inflate, R.id.backBtn);
            if (backBtn != null) {
                id = R.id.constraintLayout10;
                if (ViewBindings.findChildViewById(inflate, R.id.constraintLayout10) != null) {
                    id = R.id.fileName;
                    TextView fileName = ViewBindings.findChildViewById(inflate, R.id.fileName);
                    if (fileName != null) {
                        id = R.id.ivPlay;
                        ImageView ivPlay = ViewBindings.findChildViewById(inflate, R.id.ivPlay);
                        if (ivPlay != null) {
                            id = R.id.shareBtn;
                            ImageView shareBtn = ViewBindings.findChildViewById(inflate, R.id.shareBtn);
                            if (shareBtn != null) {
                                id = R.id.videoView;
                                VideoView videoView = ViewBindings.findChildViewById(inflate, R.id.videoView);
                                if (videoView != null) {
                                    return new VideoPreviewBinding((ConstraintLayout) inflate, backBtn, fileName, ivPlay, shareBtn, videoView);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required view is absent; getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    // Handles a click on the back button.
    private static final class BackClickAction extends Lambda implements Function0 {
        final VideoViewer viewer;

        BackClickAction(VideoViewer videoViewer) {
            super(0);
            this.viewer = videoViewer;
        }

        @Override
        public final Object invoke() {
            // Goes through onBackPressed, so the root-task case also applies to the on-screen back
            // button.
            this.viewer.onBackPressed();
            return Unit.INSTANCE;
        }
    }

    // Shares the video currently shown.
    private static final class ShareClickAction extends Lambda implements Function0 {
        final VideoViewer viewer;

        ShareClickAction(VideoViewer videoViewer) {
            super(0);
            this.viewer = videoViewer;
        }

        @Override
        public final Object invoke() {
            // Turns off the app-open ad first, then shares the path resolved in onCreate.
            ActivityUtils.disableAppOpenAd();
            ActivityUtils.shareFile(viewer, viewer.videoPath);
            return Unit.INSTANCE;
        }
    }
}
