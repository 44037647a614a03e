// Stand-in for Sentry's DirectoryProcessor, under the app's name core.FileProcessor: a cached envelope file is deleted once sent, and kept for a retry.
package core;

import java.io.File;

import io.sentry.hints.f_2;

public class FileProcessor {

    public static void handleHint(FileProcessor processor, File file, f_2 retryable) {
        if (!retryable.isRetry()) {
            file.delete();
        }
    }
}
