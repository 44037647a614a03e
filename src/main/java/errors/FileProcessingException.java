package errors;

/**
 * A downloaded file could not be read or unpacked.
 */
public class FileProcessingException extends Exception {

    public FileProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
