/*
 * Gives callers the FileStorage interface, backed by a new FileStorageImpl on each call.
 */
package files;

import android.content.Context;

public final class FileStorageFactory {

    private FileStorageFactory() {
    }

    public static FileStorage getStorage(Context context) {
        return new FileStorageImpl(context);
    }
}
