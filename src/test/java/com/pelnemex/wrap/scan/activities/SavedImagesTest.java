/*
 * Writes a JPEG and a small mp4 into the folder AppState.getVideoFolder gives, opens SavedImages,
 * and checks the list, the My Downloads tab, both viewers, delete with confirmation and sharing.
 * NATIVE graphics mode makes Bitmap.compress write real JPEG bytes, so ImageViewer can decode them
 * into a drawable. The modification times put the image at position 0 and the video at position 1.
 * item() forces a layout so view holders exist. Viewers built without an intent are given their
 * file through screen.mediaViewModel().mediaPath.
 */
package com.pelnemex.wrap.scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.rating.AppState;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/** My Creations: the files saved in the TimeWrapScan folder, opened, deleted and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesTest {
    private File image, video;
    private SavedImages screen;

    /** A saved picture and a recorded video, then My Creations opened as the preview's Save does. */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = AppState.getVideoFolder(app);
        image = new File(folder, "Image-7.jpg");
        // A 48x64 bitmap filled with blue and compressed at quality 100 gives a small, valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        video = new File(folder, "1700000000000.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixteen zero bytes are enough, since the test checks only the path handed to the
            // VideoView and never decodes the file.
            out.write(new byte[16]);
        }
        image.setLastModified(2000000000000L); // newest first
        video.setLastModified(1000000000000L);
        screen = Robolectric.buildActivity(SavedImages.class, new Intent(app, SavedImages.class)).setup().get();
        // Runs the posted work that fills the list before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        RecyclerView list = screen.getBinding().recyclerView;
        // Measured and laid out by hand at 1080x1920 because view holders are only created by
        // layout; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFilesInTabsAndOpensTheViewerOfEachKind() {
        RecyclerView.Adapter<?> adapter = screen.getBinding().recyclerView.getAdapter();
        // Two items, the image and the video.
        assertEquals(2, adapter.getItemCount());
        // The tabs: My Downloads (nothing here downloads) and back to My Creations.
        screen.getBinding().btnMyDownloads.performClick();
        // The same adapter object reports 0 and then 2 again, so the tabs swap its data rather
        // than replace the adapter.
        assertEquals(0, adapter.getItemCount());
        screen.getBinding().btnMyCreations.performClick();
        assertEquals(2, adapter.getItemCount());

        item(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), next.getComponent().getClassName());
        ImageViewer imageViewer = Robolectric.buildActivity(ImageViewer.class, next).setup().get();
        assertEquals("Image-7.jpg", ((TextView) imageViewer.findViewById(R.id.fileName)).getText().toString());
        // A non-null drawable shows the JPEG was read back from disk and decoded.
        assertNotNull(((ImageView) imageViewer.findViewById(R.id.image)).getDrawable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the double-tap guard
        item(1).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoViewer.class.getName(), next.getComponent().getClassName());
        VideoViewer videoViewer = Robolectric.buildActivity(VideoViewer.class, next).setup().get();
        assertEquals("1700000000000.mp4", videoViewer.getBinding().fileName.getText().toString());
        ShadowVideoView player = shadowOf(videoViewer.getBinding().videoView);
        // ShadowVideoView records the path given to setVideoPath, which must be the recorded
        // file's path.
        assertEquals(video.getPath(), player.getVideoPath());
        videoViewer.getBinding().ivPlay.performClick();
        // The play tap must start the video and hide the play button.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, videoViewer.getBinding().ivPlay.getVisibility());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheFileOnlyWhenConfirmed() {
        // The same delete flow runs twice, first with Cancel and then with Done. image.exists()
        // must be true exactly when the button pressed was Cancel.
        for (int button : new int[] {R.id.btnCancel, R.id.btnDone}) {
            item(0).findViewById(R.id.itemOptions).performClick();
            // The latest dialog is the options sheet; tapping delete must close it and open a
            // separate confirmation dialog.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(R.id.deleteLayout).performClick();
            assertFalse(sheet.isShowing());
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm != sheet && confirm.isShowing());
            confirm.findViewById(button).performClick();
            // Idling after the button lets posted deletion and list-refresh work run before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(confirm.isShowing());
            assertEquals(button == R.id.btnCancel, image.exists());
        }
        // After the Done pass there must be the toast and one item left in the list, and the video
        // must be untouched.
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.getBinding().recyclerView.getAdapter().getItemCount());
        assertTrue(video.exists());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        // Position 1 is the video, because its modification time is older.
        item(1).findViewById(R.id.itemOptions).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.shareLayout).performClick();
        assertFalse(sheet.isShowing());
        assertSharedFile(shadowOf(screen).getNextStartedActivity(), video);

        // The viewers' share buttons send the shown file the same way.
        screen.mediaViewModel().mediaPath = image.getPath();
        ImageViewer imageViewer = Robolectric.buildActivity(ImageViewer.class).setup().get();
        imageViewer.findViewById(R.id.shareBtn).performClick();
        assertSharedFile(shadowOf(imageViewer).getNextStartedActivity(), image);
        screen.mediaViewModel().mediaPath = video.getPath();
        VideoViewer videoViewer = Robolectric.buildActivity(VideoViewer.class).setup().get();
        videoViewer.getBinding().shareBtn.performClick();
        assertSharedFile(shadowOf(videoViewer).getNextStartedActivity(), video);
    }

    private static void assertSharedFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // must be a content Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority must be the package name plus ".fileprovider", and the path must be
        // "/TimeWrapScan/" plus the file name, so the provider has to expose the folder under that
        // name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals("/TimeWrapScan/" + file.getName(), uri.getPath());
    }
}
