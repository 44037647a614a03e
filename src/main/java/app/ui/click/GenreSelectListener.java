package app.ui.click;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.streaming.StreamingFragment;

/**
 * The observer of a genre's paged list, by kind.
 */
public final class GenreSelectListener implements Observer<Object> {

    public final Object owner;
    public final Object genre;
    public final int kind;

    public GenreSelectListener(Object owner, Object genre, int kind) {
        this.owner = owner;
        this.genre = genre;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The anime screen's resume block shows the resumed episode's saved progress.
                ((com.pandaflix.ui.animes.AnimeDetailsActivity) owner).showResumeProgress((media.EpisodeSection) genre,
                        (responses.PlaybackProgress) value);
                return;
            case 3: {
                // The streaming screen's grid shows the chosen genre's page; an empty genre shows
                // the empty view.
                StreamingFragment fragment = ((StreamingFragment.GenreSelectionListener) owner).fragment;
                PagedList<Object> list = (PagedList<Object>) value;
                if (fragment.binding == null) {
                    return;
                }
                fragment.genreAdapter.submitList(list);
                fragment.binding.recyclerView.setAdapter(fragment.genreAdapter);
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}
