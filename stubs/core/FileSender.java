// Stand-in for Sentry's EnvelopeSender, under the app's name core.FileSender: a cached envelope file is deleted once sent, and kept for a retry.
package core;

import java.io.File;

import io.sentry.hints.f_2;

public class FileSender {

    public static void handleHint(FileSender processor, File file, f_2 retryable) {
        if (!retryable.isRetry()) {
            file.delete();
        }
    }
}
