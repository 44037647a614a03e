package downloads;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of downloads.
 */
public class DownloadListFragment extends Fragment implements DownloadsCallback {

    public final List<Object> items = new ArrayList<>();

    /** Shows items in place of the ones shown. */
    @Override
    public void submitItems(List<?> list) {
        items.clear();
        items.addAll(list);
    }
}
