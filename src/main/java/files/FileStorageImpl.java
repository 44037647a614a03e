package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Downloaded files on the device's file system; a folder is given by its path.
 */
public class FileStorageImpl implements FileStorage {

    public final Context context;

    public FileStorageImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the folder holds no such file; throws when the folder itself is missing.
     */
    public Uri getFileUri(String dirPath, String fileName) throws FileNotFoundException {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            throw new FileNotFoundException(dirPath);
        }
        File file = new File(dir, fileName);
        return file.exists() ? Uri.fromFile(file) : null;
    }

    public void deleteFile(Uri uri) throws FileNotFoundException {
        File file = new File(uri.getPath());
        if (!file.delete()) {
            throw new FileNotFoundException(uri.toString());
        }
    }
}
