package files;

import java.io.File;

/**
 * One saved output file in My Creations (also named models.FileModel and x9.FileModel by its
 * callers).
 */
public final class FileModel {
    public File file;

    public FileModel(File file) {
        this.file = file;
    }
}
