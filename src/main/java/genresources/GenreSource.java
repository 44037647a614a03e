package genresources;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The movies of a genre, page by page.
 */
public final class GenreSource extends PageSources.Source {

    public GenreSource(String genreId, AnimeStatusHelper statusHelper) {
        super(genreId, statusHelper);
    }

    @Override
    protected String type() {
        return "movies";
    }
}
