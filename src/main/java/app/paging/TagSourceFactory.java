package app.paging;

import wc.Episode;

import we.AnimeStatusHelper;

/**
 * Builds a fresh TagPageSource for each create() call. Unlike the other factories, it publishes none of
 * them.
 */
public final class TagSourceFactory extends androidx.paging.DataSource.Factory<Integer, Episode> {

    public final String tag;
    public final AnimeStatusHelper session;

    public TagSourceFactory(String tag, AnimeStatusHelper session) {
        this.session = session;
        this.tag = tag;
    }

    @Override
    public final androidx.paging.DataSource<Integer, Episode> create() {
        return new TagPageSource(this.tag, this.session);
    }
}
