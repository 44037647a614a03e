package catalog;

/** An episode as a download row holds it: its stream links, the first of which plays. */
public class Episode extends anime.AnimeEpisode {
}
