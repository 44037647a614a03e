package episodes;

import android.content.Context;

import media.Episode;
import media.StreamLink;
import util.PlaybackUtils;

/**
 * A season's episode list; a row starts its episode in the app's player.
 */
public class EpisodeListAdapter {

    public final Context context;

    public EpisodeListAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder {

        /** Class-init marker that the dialogs read. */
        public static int viewType;

        public final EpisodeListAdapter outer;

        public ViewHolder(EpisodeListAdapter outer) {
            this.outer = outer;
        }

        /** Plays link, the video of episode, which is the list's episode at position. */
        public void startEpisode(Episode episode, int position, String link, StreamLink video) {
            PlaybackUtils.startPlayer(outer.context, episode, link, position);
        }
    }
}
