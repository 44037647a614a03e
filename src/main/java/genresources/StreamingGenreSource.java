package genresources;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The streaming of a genre, page by page.
 */
public final class StreamingGenreSource extends PageSources.Source {

    public StreamingGenreSource(String genreId, AnimeStatusHelper statusHelper) {
        super(genreId, statusHelper);
    }

    @Override
    protected String type() {
        return "streaming";
    }
}
