/*
 * Builds the animes screen. It inflates fragment_animes, looks up its views once into a small
 * Binding holder and attaches a vertical list backed by the fragment's own adapter. The settings
 * manager is fetched from the injector each time the view is created. Here the no-results view and
 * the progress bar are only looked up; nothing in this code changes their visibility.
 */
package animes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import di.Injector;
import settings.AnimeStatusHelper;

/**
 * The animes list: a progress bar until the list has come, then the list or "no results".
 */
public class AnimesFragment extends Fragment {

    public AnimeStatusHelper settingsManager;
    public Binding binding;
    /**
     * Created once with the fragment instance and reused on every onCreateView, so its list
     * outlives a recreated view.
     */
    public final AnimesAdapter adapter = new AnimesAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsManager = Injector.getSettingsManager(requireContext());
        binding = new Binding(inflater.inflate(R.layout.fragment_animes, container, false));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.root;
    }

    public static final class Binding {

        public final View root;
        public final RecyclerView recyclerView;
        public final View noResults;
        public final View progressBar;

        Binding(View root) {
            this.root = root;
            recyclerView = root.findViewById(R.id.recycler_view);
            noResults = root.findViewById(R.id.no_results);
            progressBar = root.findViewById(R.id.progress_bar);
        }
    }
}
