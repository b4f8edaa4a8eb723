/*
 * Runs as the confirm action of the delete dialog: it deletes the file or folder recursively and,
 * on success, drops its entry from images, reloads, shows a toast and refreshes the adapter; on
 * failure it shows an error toast.
 */
package app.ui.click;

import com.pelnemex.wrap.scan.activities.SavedImages;

import java.io.File;

import app.rating.ActivityUtils;
import app.callbacks.SavedFilesAdapter;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileAction extends Lambda implements Function0 {
    public final File file;
    public final SavedImages activity;
    public final int position;

    public DeleteFileAction(File file, SavedImages activity, int position) {
        super(0);
        this.file = file;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        File file = this.file;
        SavedImages savedImages = this.activity;
        int position = this.position;
        // A null file makes the action do nothing; it still returns Unit.
        if (file != null) {
            if (FilesKt.deleteRecursively(file)) {
                // position indexes images, so it must still match the entry that was shown when
                // the dialog opened.
                savedImages.images.remove(position);
                savedImages.loadImages();
                ActivityUtils.showToast(savedImages, "File Deleted");
                SavedFilesAdapter adapter = savedImages.listCallback;
                if (adapter != null) {
                    adapter.updateList(savedImages.images);
                }
            } else {
                ActivityUtils.showToast(savedImages, "error");
            }
        }
        return Unit.INSTANCE;
    }
}
