package files;

import java.io.File;

import errors.FileProcessingException;

/**
 * Downloads a file; its Callback gets the file once it is on disk.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    /** Told when the downloaded file is ready. */
    public interface Callback {

        void b(File file) throws FileProcessingException;
    }
}
