package fetch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.pandaflix.R;

/**
 * The add-download form: a link to fetch, its add button, its info and the fetch's progress.
 */
public class CommentsModel extends Fragment {

    public Binding binding;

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
