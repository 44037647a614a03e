package com.pandaflix.ui.downloadmanager.ui.filemanager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The file manager: the files of the folder it shows.
 */
public class FileManagerFragment extends Fragment {

    public final List<Object> items = new ArrayList<>();

    /** Shows items in place of the ones shown. */
    public void submitItems(List<?> list) {
        items.clear();
        items.addAll(list);
    }
}
