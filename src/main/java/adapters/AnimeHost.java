package adapters;

import app.ui.click.AnimeEpisodesAdapter;

/**
 * An anime's episode rows with their servers.
 */
public class AnimeHost {

    /** An episode row. */
    public static class ViewHolder {

        public final AnimeEpisodesAdapter adapter;

        public ViewHolder(AnimeEpisodesAdapter outer) {
            this.adapter = outer;
        }
    }
}
