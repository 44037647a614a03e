/*
 * Fragment form that takes a link, pre-filled from the clipboard, checks on a background thread
 * that the link answers with HTTP 200, then hands it to the download helper. Progress moves
 * through state: FETCHING when the button is pressed, then FETCHED, or ERROR with the exception,
 * and an observer bound to this fragment reacts to each value. stopFetching and resetState put the
 * views back.
 */
package fetch;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.pandaflix.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.device.DeviceUtils;
import app.ui.bindings.SwitchingObserver;
import network.HttpErrorException;

/**
 * The add-download form: a link to fetch, its add button, its info and the fetch's progress.
 */
public class CommentsModel extends Fragment {

    /**
     * Set in onCreateView, so it is null until the view exists, and onViewCreated depends on that
     * order.
     */
    public Binding binding;
    /**
     * Written from both the main thread and the fetch thread, and read by the observer registered
     * in onViewCreated.
     */
    public final MutableLiveData<CommentsRepository.State> state = new MutableLiveData<>();

    /** The form's views. */
    public static final class Binding {

        public final TextInputLayout linkLayout;
        public final View addButton;
        public final View infoLayout;
        public final View progress;

        Binding(View root) {
            linkLayout = root.findViewById(R.id.link_layout);
            addButton = root.findViewById(R.id.add_button);
            infoLayout = root.findViewById(R.id.info_layout);
            progress = root.findViewById(R.id.progress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_download, container, false);
        binding = new Binding(root);
        return root;
    }

    /** The link comes from the clipboard; the add button fetches it and saves it as a download. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText link = binding.linkLayout.getEditText();
        ClipData clip = DeviceUtils.getClipboardData(requireContext());
        if (clip != null) {
            // Only the clip's first item is used, coerced to text.
            link.setText(clip.getItemAt(0).coerceToText(requireContext()));
        }
        state.observe(getViewLifecycleOwner(), new SwitchingObserver(this, 2));
        // The text is read and trimmed when the button is clicked, so edits made after the paste
        // count.
        binding.addButton.setOnClickListener(v -> add(link.getText().toString().trim()));
    }

    private void add(String url) {
        state.setValue(new CommentsRepository.State(CommentsRepository.State.Status.FETCHING, null));
        // Taken on the main thread before the thread starts, because requireContext throws once
        // the fragment is detached, and the application context outlives the fragment.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Only the status line is needed, and the connection is closed before the link is
                // handed to the download helper.
                int code = connection.getResponseCode();
                String message = connection.getResponseMessage();
                connection.disconnect();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new HttpErrorException(code, message);
                }
                util.PlaybackUtils.downloadEpisodeLink(context, url, null, null, null, false);
                // Uses postValue rather than setValue because this runs off the main thread.
                state.postValue(new CommentsRepository.State(CommentsRepository.State.Status.FETCHED, null));
            } catch (IOException e) {
                state.postValue(new CommentsRepository.State(CommentsRepository.State.Status.ERROR, e));
            }
        }).start();
    }

    /** The fetch ended: the progress hides and the link can be added. */
    public void stopFetching() {
        binding.progress.setVisibility(View.GONE);
        binding.addButton.setEnabled(true);
    }

    /** Back to the empty form: no error, no progress, the info shown. */
    public void resetState() {
        stopFetching();
        binding.linkLayout.setErrorEnabled(false);
        binding.linkLayout.setError(null);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }
}
