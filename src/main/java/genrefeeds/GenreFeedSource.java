package genrefeeds;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The animes of a genre, page by page.
 */
public final class GenreFeedSource extends PageSources.Source {

    public GenreFeedSource(String genreId, AnimeStatusHelper statusHelper) {
        super(genreId, statusHelper);
    }

    @Override
    protected String type() {
        return "animes";
    }
}
