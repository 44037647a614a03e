/*
 * Builds the profile change form's views and starts the first load by clicking the form's own
 * retry button, so the first load and every retry run through one listener. The binding and the
 * fragment-scoped view model are public fields that the click listeners and the profile observer
 * reach into. Both are set in onCreateView, so nothing may read them before the view is made.
 */
package profileui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pandaflix.R;

import app.clicks.NavClickListener;

/**
 * The profile change form. It loads the profile first; when that fails, retry loads it again.
 */
public class ChangeProfileView extends Fragment {

    public Binding binding;
    public ChangeProfileViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_change_profile, container, false);
        binding = new Binding(root);
        // Because the provider is keyed to this fragment, it returns the same view model across
        // configuration changes, so a load already running survives a rotation.
        viewModel = new ViewModelProvider(this).get(ChangeProfileViewModel.class);
        NavClickListener reload = new NavClickListener(this, 5);
        root.findViewById(R.id.retry_button).setOnClickListener(reload);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This runs only after onCreateView has returned, so the binding and the retry listener
        // exist by the time the click fires.
        view.findViewById(R.id.retry_button).performClick();
    }

    public static final class Binding {

        public final View noticeView;
        public final View resultLayout;
        public final EditText inputField;
        public final View loadingLayout;
        public final View formLayout;
        public final View progressBar;
        public final View successLayout;
        public final View errorLayout;

        /**
         * Each view is looked up once. An id that is missing from the layout leaves its field
         * null.
         */
        Binding(View root) {
            noticeView = root.findViewById(R.id.notice_view);
            resultLayout = root.findViewById(R.id.result_layout);
            inputField = root.findViewById(R.id.input_field);
            loadingLayout = root.findViewById(R.id.loading_layout);
            formLayout = root.findViewById(R.id.form_layout);
            progressBar = root.findViewById(R.id.progress_bar);
            successLayout = root.findViewById(R.id.success_layout);
            errorLayout = root.findViewById(R.id.error_layout);
        }
    }
}
