package downloads;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of downloads.
 */
public class DownloadListFragment extends Fragment {

    public final List<Object> items = new ArrayList<>();

    /** Shows items in place of the ones shown. */
    public void submitItems(List<?> list) {
        items.clear();
        items.addAll(list);
    }
}
