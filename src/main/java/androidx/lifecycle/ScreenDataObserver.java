/*
 * Reacts to LiveData changes for two screens, chosen by the kind given at construction: kind 8
 * fills the streaming screen's genre spinner and kind 1 fills the anime details cast list. The
 * owner and the value are cast to the types that kind expects, so pairing a kind with the wrong
 * owner throws a ClassCastException on the first value delivered.
 */
package androidx.lifecycle;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.List;

import app.streaming.StreamingFragment;
import genres.Genre;

/**
 * A LiveData observer, by kind.
 */
public final class ScreenDataObserver implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public ScreenDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 8: {
                // The streaming screen's genres fill its spinner; choosing one shows its grid.
                // Without genres the screen shows it has nothing.
                StreamingFragment fragment = (StreamingFragment) owner;
                List<Genre> genres = (List<Genre>) value;
                // A null binding means there are no views to update, so the value is dropped.
                if (fragment.binding == null) {
                    return;
                }
                // A null list counts as empty: the progress bar is hidden and the empty view is
                // shown, and the spinner gets no adapter.
                if (genres == null || genres.isEmpty()) {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                fragment.binding.emptyView.setVisibility(View.GONE);
                ArrayAdapter<Genre> adapter = new ArrayAdapter<>(fragment.requireContext(),
                        android.R.layout.simple_spinner_item, genres);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.binding.genresSpinner.setAdapter(adapter);
                fragment.binding.genresSpinner.setOnItemSelectedListener(new StreamingFragment.GenreSelectionListener(fragment));
                return;
            }
            case 1: {
                // The cast the movie database gave fills the anime screen's cast list.
                com.pandaflix.ui.animes.AnimeDetailsActivity activity = (com.pandaflix.ui.animes.AnimeDetailsActivity) owner;
                activity.adapter.setItems(((extras.ExtraInfo) value).getCast());
                activity.binding.castRecyclerView.setAdapter(activity.adapter);
                return;
            }
            default:
                // Any kind other than 8 or 1 throws as soon as the first value is delivered.
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}
