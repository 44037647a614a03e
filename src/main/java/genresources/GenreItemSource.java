package genresources;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The series of a genre, page by page.
 */
public final class GenreItemSource extends PageSources.Source {

    public GenreItemSource(String genreId, AnimeStatusHelper statusHelper) {
        super(genreId, statusHelper);
    }

    @Override
    protected String type() {
        return "series";
    }
}
