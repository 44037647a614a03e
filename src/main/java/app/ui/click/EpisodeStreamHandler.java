package app.ui.click;

/**
 * The stream choice of an anime's episode row.
 */
public class EpisodeStreamHandler {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;

    public EpisodeStreamHandler(AnimeEpisodesAdapter.AnimeEpisodeHolder holder) {
        this.holder = holder;
    }
}
