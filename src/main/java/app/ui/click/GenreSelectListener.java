package app.ui.click;

import androidx.lifecycle.Observer;

/**
 * The observer of a genre's paged list, by kind (an R8-merged app lambda).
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
            default:
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}
