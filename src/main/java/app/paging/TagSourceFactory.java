package app.paging;

import wc.Episode;

import we.AnimeStatusHelper;

/**
 * Builds a fresh TagPageSource for each a() call. Unlike the other factories, it publishes none of
 * them.
 */
public final class TagSourceFactory extends c5.d_2.b_2<Integer, Episode> {

    public final String tag;
    public final AnimeStatusHelper session;

    public TagSourceFactory(String tag, AnimeStatusHelper session) {
        this.session = session;
        this.tag = tag;
    }

    @Override
    public final c5.d_2<Integer, Episode> a() {
        return new TagPageSource(this.tag, this.session);
    }
}
