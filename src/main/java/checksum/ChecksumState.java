package checksum;

/**
 * Where a file's checksum calculation is.
 */
public class ChecksumState {

    public enum Status {
        CALCULATING,
        CALCULATED
    }
}
