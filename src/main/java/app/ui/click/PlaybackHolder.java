package app.ui.click;

/**
 * The stream sheet of an anime's episode row.
 */
public class PlaybackHolder {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;

    public PlaybackHolder(AnimeEpisodesAdapter.AnimeEpisodeHolder holder) {
        this.holder = holder;
    }
}
