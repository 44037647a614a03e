/*
 * Builds the search screen's views and services in onCreateView, then runs a server search when
 * the keyboard's search action fires on non-blank text. search switches the screen to its loading
 * state, runs the request on the io scheduler and delivers the outcome on the main thread; on
 * error it shows the no-results view. Each request's subscription goes into one
 * CompositeDisposable, which onDestroyView clears so a late response does not reach the views.
 * onCreateView must run before search, since search reads binding.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pandaflix.R;

import java.util.List;

import animefilter.AnimeFilterHelper;
import app.ui.handlers.SearchResultsAdapter;
import bindings.FragmentSearchBinding;
import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.ClickCallbacks;

/**
 * The search tab of the main screen: the typed text is searched on the server, and the results
 * (com.applovin.exoplayer2.h.l0_2 kind 19) show as cards that open their screens.
 */
public class SearchFragment extends Fragment {

    public FragmentSearchBinding binding;
    public List<MediaItem3> results;
    public SearchResultsAdapter searchAdapter;
    public AnimeFilterHelper mediaRepository;
    public AnimeStatusHelper settingsManager;
    public we.AnimeStatusHelper authManager;
    public we.AnimeStatusHelper tokenManager;
    /** What the result cards share. */
    public final ClickCallbacks menuHandler = new ClickCallbacks();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, container, false));
        settingsManager = Injector.getSettingsManager(requireContext());
        authManager = Injector.getAuthManager(requireContext());
        // tokenManager is the same auth manager object, not a second instance.
        tokenManager = authManager;
        mediaRepository = new AnimeFilterHelper(authManager);
        searchAdapter = new SearchResultsAdapter(settingsManager, menuHandler);
        // Results lay out in a grid three cards wide.
        binding.resultsList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.resultsList.setAdapter(searchAdapter);
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions or blank text leaves the keyboard's default
            // handling in place; the text is trimmed, so input of only spaces never searches.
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
        // Old results and the no-results message stay hidden until the new response decides which
        // one shows.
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

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // searches.
        disposables.clear();
        super.onDestroyView();
    }
}
