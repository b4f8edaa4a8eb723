package files;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.rating.AppState;

/**
 * Lists the files saved in the app's TimeWrapScan folder for My Creations.
 */
public final class FileViewModel extends ViewModel {

    // Each call reads the folder again, newest file first.
    public LiveData<ArrayList<FileModel>> getImages(Application application) {
        ArrayList<FileModel> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list is then empty.
        File[] files = AppState.getVideoFolder(application).listFiles();
        if (files != null) {
            // The sort happens before filtering so the kept entries stay newest first. Folders are
            // skipped.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (file.isFile()) {
                    list.add(new FileModel(file));
                }
            }
        }
        // A new LiveData on each call, so observers of an earlier one never see later files.
        return new MutableLiveData<>(list);
    }
}
