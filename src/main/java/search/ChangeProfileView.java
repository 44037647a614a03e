package search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import java.util.List;

import animefilter.AnimeFilterHelper;
import bindings.FragmentSearchBinding;
import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import media.MediaItem3;
import settings.AnimeStatusHelper;

/**
 * The search tab of the main screen: the typed text is searched on the server, and the results
 * (com.applovin.exoplayer2.h.l0_2 kind 19) open their screens.
 */
public class ChangeProfileView extends Fragment {

    public FragmentSearchBinding binding;
    public List<MediaItem3> results;
    public final SearchAdapter searchAdapter = new SearchAdapter();
    public AnimeFilterHelper mediaRepository;
    public AnimeStatusHelper settingsManager;
    public we.AnimeStatusHelper authManager;
    public we.AnimeStatusHelper tokenManager;
    /** Opens the tapped result's screen by its type. */
    public final View.OnClickListener menuHandler = view -> open((MediaItem3) view.getTag());
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, container, false));
        settingsManager = Injector.getSettingsManager(requireContext());
        authManager = Injector.getAuthManager(requireContext());
        tokenManager = authManager;
        mediaRepository = new AnimeFilterHelper(authManager);
        binding.resultsList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.resultsList.setAdapter(searchAdapter);
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH || view.getText().toString().trim().isEmpty()) {
                return false;
            }
            search(view.getText().toString().trim());
            return true;
        });
        return binding.getRoot();
    }

    /** Shows the progress while the server looks query up. */
    public void search(String query) {
        binding.searchContainer.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.resultsLayout.setVisibility(View.GONE);
        binding.noResults.setVisibility(View.GONE);
        disposables.add(ApiClient.getInstance().search(query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.applovin.exoplayer2.h.l0_2(this, 19), error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.resultsLayout.setVisibility(View.GONE);
                    binding.noResults.setVisibility(View.VISIBLE);
                }));
    }

    private void open(MediaItem3 media) {
        Class<?> screen;
        switch (String.valueOf(media.getType())) {
            case "anime":
                screen = AnimeDetailsActivity.class;
                break;
            case "serie":
                screen = SerieDetailsActivity.class;
                break;
            case "streaming":
                screen = StreamingetailsActivity.class;
                break;
            default:
                screen = MovieDetailsActivity.class;
                break;
        }
        startActivity(new Intent(requireContext(), screen).putExtra("movie", media));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
