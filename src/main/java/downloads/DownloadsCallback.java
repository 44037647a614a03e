package downloads;

import java.util.List;

/**
 * Where the downloads view model hands the downloads to show.
 */
public interface DownloadsCallback {

    void submitItems(List<?> list);
}
