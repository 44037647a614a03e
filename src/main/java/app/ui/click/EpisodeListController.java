package app.ui.click;

import android.content.Context;

import media.Episode;
import media.StreamLink;
import util.PlaybackUtils;

/**
 * An anime's episode list with its stream choices; adapter is the list.
 */
public class EpisodeListController {

    public final EpisodeAdapter adapter;

    public EpisodeListController(EpisodeAdapter adapter) {
        this.adapter = adapter;
    }

    /** The episode list of an anime. */
    public static class EpisodeAdapter {

        public final AnimeEpisodesAdapter outer;

        public EpisodeAdapter(AnimeEpisodesAdapter outer) {
            this.outer = outer;
        }

        /** Plays url, a stream of episode at position, naming link's server under the extra "server". */
        public void selectItem(Episode episode, int position, String url, StreamLink link) {
            Context context = outer.context;
            context.startActivity(PlaybackUtils.playerIntent(context, episode, url, position).putExtra("server", link.getServer()));
        }

        public void startPlayback(Episode episode, int position, String url, StreamLink link) {
            selectItem(episode, position, url, link);
        }
    }
}
