package streamingfeeds;

import pagination.PageSources;
import we.AnimeStatusHelper;

/**
 * The streaming of a genre, page by page.
 */
public final class StreamingFeedSource extends PageSources.Source {

    public StreamingFeedSource(String genreId, AnimeStatusHelper statusHelper) {
        super(genreId, statusHelper);
    }

    @Override
    protected String type() {
        return "streaming";
    }
}
