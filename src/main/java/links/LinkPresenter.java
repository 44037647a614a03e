package links;

import android.content.Context;

import media.MediaItem3;

/** A media's links offered on a server: the chosen one plays in the player. */
public class LinkPresenter {

    public final Context context;
    public final MediaItem3 media;
    public final String server;
    /** The settings manager the chosen link plays with. */
    public settings.AnimeStatusHelper settingsManager;

    public LinkPresenter(Context context, MediaItem3 media, String server) {
        this.context = context;
        this.media = media;
        this.server = server;
    }

    public static class LinkHolder {

        public final LinkPresenter owner;

        public LinkHolder(LinkPresenter owner) {
            this.owner = owner;
        }
    }

    /** A row of the links list; a tap plays its link. */
    public static class LinkAdapter {

        public final LinkPresenter outer;

        public LinkAdapter(LinkPresenter outer) {
            this.outer = outer;
        }
    }
}
