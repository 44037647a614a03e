package app.ui.click;

/**
 * The links dialog of an anime episode row: its first link plays the episode.
 */
public class EpisodeDialogHolder {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;

    public EpisodeDialogHolder(AnimeEpisodesAdapter.AnimeEpisodeHolder holder) {
        this.holder = holder;
    }
}
