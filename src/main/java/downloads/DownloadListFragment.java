/*
 * Shows the downloads in a RecyclerView that the DownloadsViewModel fills through submitItems,
 * since the fragment sets itself as the view model's callback. Each change to the search box
 * stores the text in the view model's filter and calls load again, and load clears the view
 * model's disposables before it starts a new stream. Tapping a row opens a dialog that computes
 * the file's SHA-256 off the main thread. A long press passes the row to a ClickHandler built on
 * the DownloadsList that onViewCreated creates, so that list must exist before rows bind.
 */
package downloads;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.dialog.click.DownloadsList;
import app.ui.click.ClickHandler;
import checksum.ChecksumViewModel;
import entities.DownloadTask;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import stats.ChecksumCalculator;
import stats.ChecksumCalculation;
import storage.DownloadItem;

/**
 * A list of downloads, those whose names hold the search box's text.
 */
public class DownloadListFragment extends Fragment implements DownloadsCallback {

    /**
     * Backs the adapter; submitItems replaces its entries, and onBindViewHolder casts each one to
     * DownloadItem, so any other type fails when its row binds.
     */
    public final List<Object> items = new ArrayList<>();
    public DownloadsViewModel viewModel;
    /** The rows' menus act on the downloads through it (ClickHandler 2, DownloadMenuListener 9). */
    public DownloadsList downloads;
    /**
     * The root of item_download is cast to TextView when a row binds, so that layout's root must
     * be a TextView.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DownloadItem item = (DownloadItem) items.get(position);
            ((TextView) holder.itemView).setText(item.task.title);
            holder.itemView.setOnClickListener(v -> showDetails(item.task));
            // A new holder on each bind, tied to the downloads field; if that field were still
            // null, the long press would have nothing to act on.
            DownloadsList.DownloadHolder row = new DownloadsList.DownloadHolder(downloads);
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no plain click follows it.
                new ClickHandler(row, item, 2).onClick(v);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives a recreated view; setting the
        // callback again on each new view points it at the current fragment.
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        viewModel.callback = this;
        downloads = new DownloadsList(requireContext());
        RecyclerView list = view.findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.download_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query changes on every keystroke, so load runs once per edit and only the
                // latest query's stream stays live.
                viewModel.filter.query = s.toString();
                load();
            }
        });
        // The first load uses whatever query the view model already holds, which is null on a
        // fresh view model.
        load();
    }

    /** Streams the downloads the filter keeps to this list, in place of the stream before. */
    private void load() {
        // Clearing first disposes the stream of the previous query, so its results cannot
        // overwrite the new ones; DisposableBag.clear leaves the bag usable for the next stream.
        viewModel.disposables.clear();
        com.applovin.exoplayer2.h.l0_2 stream = new com.applovin.exoplayer2.h.l0_2(viewModel, 10);
        stream.accept(true);
    }

    /** A row's details: its file and, once calculated, the file's SHA-256 (l0_2 9; o_2 10 on an error). */
    private void showDetails(DownloadTask task) {
        // The same path DownloadEngine.download writes to: dirPath joined with fileName.
        File file = new File(task.dirPath, task.fileName);
        // The dialog is shown at once with the calculating text, and its message is replaced in
        // place when a result or an error arrives.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(task.title).setMessage(getString(R.string.checksum_calculating, file.getPath())).show();
        ChecksumCalculator calculator = new ChecksumCalculator();
        ChecksumViewModel checksum = new ChecksumViewModel();
        // Only the CALCULATED status changes the message; any other change to calculator.state is
        // ignored.
        calculator.state.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (calculator.state.status == ChecksumCalculation.Status.CALCULATED) {
                    dialog.setMessage(getString(R.string.checksum_value, file.getPath(), calculator.state.value));
                }
            }
        });
        // Any value posted to checksum.state shows the failure text, and the value itself is never
        // read.
        checksum.state.observe(this, status -> dialog.setMessage(getString(R.string.checksum_failed, file.getPath())));
        // BigInteger(1, …) reads the 32-byte digest as a positive number, and %064x pads it to 64
        // hex digits, so a digest that starts with byte 0x0a prints as "0a…" and not "a…". The
        // whole file is read into memory on the io scheduler, and the result arrives on the main
        // thread, where the dialog can be updated.
        Single.fromCallable(() -> String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath())))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.applovin.exoplayer2.h.l0_2(calculator, 9), new com.applovin.exoplayer2.a.o_2(checksum, 10));
    }

    @Override
    public void onDestroyView() {
        // The view model outlives the view, so its streams are cleared here; otherwise they would
        // keep delivering to a destroyed view.
        viewModel.disposables.clear();
        super.onDestroyView();
    }

    /** Shows items in place of the ones shown. */
    @Override
    public void submitItems(List<?> list) {
        // Replaces the entries rather than merging them, and notifyDataSetChanged rebinds every
        // row.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
