package downloads;

/**
 * Told when a download changed.
 */
public interface DownloadEngineListener {

    void onChanged();
}
