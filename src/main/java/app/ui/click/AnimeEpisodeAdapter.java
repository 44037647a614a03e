package app.ui.click;

/** The anime episode list under the name the Appnext callbacks read (AnimeEpisodesAdapter). */
public class AnimeEpisodeAdapter {

    public static class EpisodeViewHolder {

        /** Class-init marker that the Appnext callbacks read. */
        public static int state;
    }
}
