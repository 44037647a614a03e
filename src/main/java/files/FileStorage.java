package files;

/**
 * Where downloaded files are kept.
 */
public interface FileStorage {
}
