package downloads;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import storage.DownloadItem;

/**
 * A list of downloads, those whose names hold the search box's text.
 */
public class DownloadListFragment extends Fragment implements DownloadsCallback {

    public final List<Object> items = new ArrayList<>();
    public DownloadsViewModel viewModel;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(((DownloadItem) items.get(position)).task.title);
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
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        viewModel.callback = this;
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
                viewModel.filter.query = s.toString();
                load();
            }
        });
        load();
    }

    /** Streams the downloads the filter keeps to this list, in place of the stream before. */
    private void load() {
        viewModel.disposables.clear();
        com.applovin.exoplayer2.h.l0_2 stream = new com.applovin.exoplayer2.h.l0_2(viewModel, 10);
        stream.accept(true);
    }

    @Override
    public void onDestroyView() {
        viewModel.disposables.clear();
        super.onDestroyView();
    }

    /** Shows items in place of the ones shown. */
    @Override
    public void submitItems(List<?> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
