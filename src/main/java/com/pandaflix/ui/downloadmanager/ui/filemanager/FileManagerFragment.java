/*
 * Lets the user browse folders, starting from the external storage root, and pick one as the
 * folder that finished downloads move into. open records the folder, shows its path, and lists its
 * entry names, sorted, on an IO thread; the list is delivered on the main thread. Tapping an entry
 * opens it only if it is a directory. Select writes the shown folder's file URI into the download
 * settings and pops back.
 */
package com.pandaflix.ui.downloadmanager.ui.filemanager;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pandaflix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import downloads.DownloadSettings;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The file manager: the files of the folder it shows; a tapped folder opens, and Select makes the
 * shown folder the one finished downloads move to.
 */
public class FileManagerFragment extends Fragment {

    /**
     * The adapter holds this very list, so changes show only after notifyDataSetChanged; it holds
     * the plain entry names of the shown folder.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Each open updates it, so Select saves whichever folder is shown at that moment.
     */
    public File folder = Environment.getExternalStorageDirectory();
    private ArrayAdapter<Object> adapter;
    private TextView path;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        path = view.findViewById(R.id.file_manager_path);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items);
        ListView list = view.findViewById(R.id.file_manager_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            // Rows hold bare names, so the tapped one is resolved against the current folder;
            // tapping a plain file does nothing.
            File picked = new File(folder, (String) items.get(position));
            if (picked.isDirectory()) {
                open(picked);
            }
        });
        view.findViewById(R.id.file_manager_select).setOnClickListener(v -> {
            new DownloadSettings(requireContext()).preferences.edit()
                    .putString(getString(R.string.pref_key_move_after_download_in), Uri.fromFile(folder).toString()).apply();
            getParentFragmentManager().popBackStack();
        });
        open(folder);
    }

    /** Shows dir and lists its files by name (o_2 kind 11). */
    public void open(File dir) {
        folder = dir;
        path.setText(dir.getPath());
        // Clearing drops a listing still under way for the previous folder, so a slow old result
        // cannot replace the new one.
        disposables.clear();
        disposables.add(Single.fromCallable(() -> {
            String[] names = dir.list();
            // File.list returns null for an unreadable path or one that is not a folder; that
            // shows as an empty list instead of an error in the stream.
            names = names == null ? new String[0] : names;
            Arrays.sort(names);
            return Arrays.asList(names);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new com.applovin.exoplayer2.a.o_2(this, 11)));
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the same container still accepts subscriptions if the view
        // is created again.
        disposables.clear();
        super.onDestroyView();
    }

    /** Shows items in place of the ones shown. */
    public void submitItems(List<?> list) {
        // The list is replaced in place because the adapter reads this same list object.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
