/*
 * Same delete flow as DeleteFileAction but against allImages: a successful recursive delete
 * removes the entry at position from allImages, shows a toast and refreshes the adapter with
 * allImages, without calling loadImages.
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

public final class DeleteFileFromListAction extends Lambda implements Function0 {
    public final File file;
    public final SavedImages activity;
    public final int position;

    public DeleteFileFromListAction(File file, SavedImages activity, int position) {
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
        // With a null file nothing is deleted and no toast is shown.
        if (file != null) {
            if (FilesKt.deleteRecursively(file)) {
                // Removal happens only after the delete succeeded, so a failed delete leaves the
                // list and the adapter unchanged.
                savedImages.allImages.remove(position);
                ActivityUtils.showToast(savedImages, "File Deleted");
                SavedFilesAdapter adapter = savedImages.listCallback;
                if (adapter != null) {
                    adapter.updateList(savedImages.allImages);
                }
            } else {
                ActivityUtils.showToast(savedImages, "error");
            }
        }
        return Unit.INSTANCE;
    }
}
