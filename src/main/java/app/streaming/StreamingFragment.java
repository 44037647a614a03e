/*
 * Screen that loads the genre list through its view model, lets the user pick a genre, and shows
 * that genre's titles in a two-column grid with pull-to-refresh. The selected genre id is written
 * into the view model's genreId value, and a switchMap turns it into the list the grid observes;
 * GenreSelectionListener replaces that observer on each pick. onCreateView sets the binding and
 * view model that the refresh and selection code use, so it must run first. onDestroyView clears
 * the binding, so nothing may touch the binding after that.
 */
package app.streaming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pandaflix.R;
import com.pandaflix.di.Injectable;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;

import clicks.ViewClickListener;
import app.livedata.ViewModelLoaderSwitch;
import app.ui.click.GenreSelectListener;

import refresh.RefreshListener;

import resources.ResourceHelper;

import runnables.DelayedTask;

import java.util.Locale;

import util.GridSpacingItemDecoration;
import util.PlaybackUtils;

import bindings.FragmentStreamingBinding;

import genres.Genre;

public class StreamingFragment extends Fragment implements Injectable {

    public static final int DEFAULT_GENRE = 0;

    /**
     * Must be set before onCreateView, which hands it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public StreamingGenresViewModel viewModel;
    public FragmentStreamingBinding binding;
    /**
     * Created anew each time the view is created.
     */
    public TwoLinesAdapter genreAdapter;
    /** The grid's list for the genre chosen last, the one the grid observes. */
    public LiveData<?> genreList;

    public static final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {

        public final StreamingFragment fragment;

        public GenreSelectionListener(StreamingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Once a real genre is chosen, the placeholder is hidden and the selector is shown.
            fragment.binding.placeholder.setVisibility(View.GONE);
            fragment.binding.genreSelector.setVisibility(View.VISIBLE);
            // The selector's adapter must hold Genre objects, or this cast fails.
            Genre genre = (Genre) parent.getItemAtPosition(position);
            final int genreId = genre.getId();
            String genreName = genre.getName();
            fragment.binding.genreName.setText(genreName);
            // Each selection's observer takes the place of the previous selection's, before the
            // new id is set, so one load follows each change.
            if (fragment.genreList != null) {
                fragment.genreList.removeObservers(fragment.getViewLifecycleOwner());
            }
            fragment.viewModel.genreId.setValue(String.valueOf(genreId));
            // switchMap reruns the loader whenever genreId changes and drops the previous inner
            // source, so the grid only gets results for the latest id.
            fragment.genreList = Transformations.switchMap(fragment.viewModel.genreId, new ViewModelLoaderSwitch(fragment.viewModel,2));
            // Observed with the view lifecycle, so observation stops when the view is destroyed;
            // the listener also receives the genre name.
            fragment.genreList.observe(fragment.getViewLifecycleOwner(), new GenreSelectListener(this, genreName, 3));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false; the fragment returns the root and the framework adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_streaming, container, false, null);
        // Scoped to this fragment, so the same view model outlives a recreated view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        viewModel.loadGenres();
        // observeGenres calls loadGenres again before it observes the result.
        observeGenres();
        // In right-to-left locales the selector is mirrored and given a background drawn for that
        // direction.
        if(PlaybackUtils.isRtl(Locale.getDefault())){
            binding.genreSelector.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.genreSelector.setBackgroundResource(R.drawable.bg_episodes_rtl);
        }
        binding.genreSelector.setOnClickListener(new ViewClickListener(this,7));
        // A two-column grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.dpToPx(requireActivity(), 1)));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The grid starts in a loading state: the progress bar is shown fully opaque and the empty
        // view is hidden.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setAlpha(1.0f);
        binding.emptyView.setVisibility(View.GONE);
        genreAdapter = new TwoLinesAdapter(getContext());
        return binding.getRoot();
    }

    public void scheduleRefresh() {
        // Runs the refresh task on the main thread 1500 ms after the call; the task holds a
        // reference to this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,16), 1500);
    }

    public void observeGenres() {
        viewModel.loadGenres();
        // Observes with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.genres.observe(getViewLifecycleOwner(), new androidx.lifecycle.ScreenDataObserver(this,8));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and ad views are detached while the binding still exists; the binding is
        // nulled last because these steps read it.
        binding.recyclerView.setAdapter(null);
        binding.adContainer.removeAllViews();
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clears every menu item, so this screen shows none; setHasOptionsMenu in onViewCreated is
        // what makes this get called.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        scheduleRefresh();
        // A pull-to-refresh gesture is handed back to this fragment through the listener.
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this,10));
        // The refresh spinner cycles through these four colors.
        binding.swipeRefresh.setColorSchemeColors(
                ResourceHelper.getColor(requireActivity(),android.R.color.holo_blue_bright),
                ResourceHelper.getColor(requireActivity(),android.R.color.holo_green_light),
                ResourceHelper.getColor(requireActivity(),android.R.color.holo_orange_light),
                ResourceHelper.getColor(requireActivity(),android.R.color.holo_red_light));
    }
}
