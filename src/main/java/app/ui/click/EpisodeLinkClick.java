package app.ui.click;

/**
 * An anime episode row's link choice.
 */
public class EpisodeLinkClick {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;

    public EpisodeLinkClick(AnimeEpisodesAdapter.AnimeEpisodeHolder holder) {
        this.holder = holder;
    }
}
