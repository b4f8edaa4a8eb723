package files;

import java.io.File;

/**
 * One saved output file in My Creations.
 */
public final class FileModel {
    /**
     * Not final, so a holder can repoint the model at another file.
     */
    public File file;

    public FileModel(File file) {
        this.file = file;
    }
}
