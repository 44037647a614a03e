/*
 * Binds the search layout's views by id in the constructor, so the search screen can toggle and
 * fill them. They include the input field, a progress bar, and the results list with its layout,
 * header, title and no-results notice. The suggestion and history panes are bound as well.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

/**
 * The views of the search screen (fragment_search).
 */
public final class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Only searchInput is an EditText and resultsTitle a TextView; the other fields are plain
     * View, so without a cast only View methods such as visibility apply.
     */
    public final EditText searchInput;
    public final View searchContainer;
    public final View progressBar;
    public final RecyclerView resultsList;
    public final View suggestionsView;
    public final View historyView;
    public final View resultsHeader;
    public final View noResults;
    public final TextView resultsTitle;
    public final View resultsLayout;

    /**
     * Each field is null if fragment_streaming's sibling layout fragment_search lacks that id
     * under root.
     */
    public FragmentSearchBinding(View root) {
        super(root);
        searchInput = root.findViewById(R.id.search_input);
        searchContainer = root.findViewById(R.id.search_container);
        progressBar = root.findViewById(R.id.progress_bar);
        resultsList = root.findViewById(R.id.results_list);
        suggestionsView = root.findViewById(R.id.suggestions_view);
        historyView = root.findViewById(R.id.history_view);
        resultsHeader = root.findViewById(R.id.results_header);
        noResults = root.findViewById(R.id.no_results);
        resultsTitle = root.findViewById(R.id.results_title);
        resultsLayout = root.findViewById(R.id.results_layout);
    }
}
