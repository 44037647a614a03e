/*
 * Binds the streaming tab's views by id in the constructor. They include a genre selector with its
 * name label and spinner, the content list, and a swipe-refresh layout. The placeholder, progress
 * bar and empty text are bound too, along with a frame for an ad.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pandaflix.R;

/**
 * The views of the streaming tab (fragment_streaming).
 */
public final class FragmentStreamingBinding extends ViewDataBinding {

    public final TextView placeholder;
    public final View genreSelector;
    public final TextView genreName;
    public final Spinner genresSpinner;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    /**
     * Typed FrameLayout, so views can be added to it as children without a cast.
     */
    public final FrameLayout adContainer;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Each lookup gives null when fragment_streaming has no view with that id under root.
     */
    public FragmentStreamingBinding(View root) {
        super(root);
        placeholder = root.findViewById(R.id.placeholder);
        genreSelector = root.findViewById(R.id.genre_selector);
        genreName = root.findViewById(R.id.genre_name);
        genresSpinner = root.findViewById(R.id.genres_spinner);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyView = root.findViewById(R.id.empty_view);
        adContainer = root.findViewById(R.id.ad_container);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
    }
}
