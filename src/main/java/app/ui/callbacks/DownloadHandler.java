package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.CommentsAdapter;
import animefilter.AnimeFilterHelper;

/**
 * An episode list with its comments: its rows report faults in their episodes, and its comment box
 * shows the comments of one of them.
 */
public class DownloadHandler {

    public final Context context;
    public final AnimeFilterHelper mediaRepository;
    /** The media repository under the name the comment box uses. */
    public final AnimeFilterHelper repository;
    /** The media repository under the name the reply box posts through. */
    public final AnimeFilterHelper filterHelper;
    /** The auth manager: the signed-in user. */
    public final we.AnimeStatusHelper statusHelper;
    /** The auth manager under the name the comment box uses. */
    public final we.AnimeStatusHelper authManager;
    public final SharedPreferences preferences;
    /** The settings manager the episode player reads. */
    public final settings.AnimeStatusHelper options;
    /** The settings manager under the name the download rows read. */
    public final settings.AnimeStatusHelper settingsManager;
    /** The link resolver of the last server picked that needed one. */
    public resolver.LinkResolver linkResolver;
    /** The media whose episodes these are, once loaded. */
    public media.MediaItem3 media;
    public final CommentsAdapter commentsAdapter = new CommentsAdapter();

    public DownloadHandler(Context context, AnimeFilterHelper mediaRepository, we.AnimeStatusHelper statusHelper) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.repository = mediaRepository;
        this.filterHelper = mediaRepository;
        this.statusHelper = statusHelper;
        this.authManager = statusHelper;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        this.options = di.Injector.getSettingsManager(context);
        this.settingsManager = options;
    }

    /** Downloads stream, the chosen video of episode, under title. */
    public void startDownload(media.Episode episode, String title, media.StreamLink stream) {
        util.PlaybackUtils.download(context, stream.getLink(), title, options);
    }

    /** An episode row. */
    public static class DownloadHost extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** Class-init marker that the merged listeners read. */
        public static int REQUEST_CODE;

        public final DownloadHandler outer;
        /** The handler under the name the episode player reads. */
        public final DownloadHandler owner;
        /** The handler under the name the season rows read. */
        public final DownloadHandler this$0;

        public DownloadHost(DownloadHandler outer) {
            super(new android.widget.FrameLayout(outer.context));
            this.outer = outer;
            this.owner = outer;
            this.this$0 = outer;
        }

        /** Plays link, the picked quality of the episode's stream at streamIndex, in the app's player. */
        public void onStreamSelected(media.Episode episode, int streamIndex, String link, media.StreamLink stream) {
            util.PlaybackUtils.startPlayer(outer.context, episode, link, streamIndex);
        }

        /** The qualities an episode row's stream resolved to. */
        public static class HostResolveCallback {

            public final DownloadHost parent;

            public HostResolveCallback(DownloadHost parent) {
                this.parent = parent;
            }
        }

        /** The stream choice of an episode row. */
        public static class DownloadLinkCallback {

            public final DownloadHost holder;

            public DownloadLinkCallback(DownloadHost holder) {
                this.holder = holder;
            }
        }

        /** An episode of the row, whose links play in the app. */
        public static class Item {

            public final DownloadHost parent;

            public Item(DownloadHost parent) {
                this.parent = parent;
            }
        }
    }
}
