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
    /** The auth manager: the signed-in user. */
    public final we.AnimeStatusHelper statusHelper;
    /** The auth manager under the name the comment box uses. */
    public final we.AnimeStatusHelper authManager;
    public final SharedPreferences preferences;
    /** The settings manager the episode player reads. */
    public final settings.AnimeStatusHelper options;
    public final CommentsAdapter commentsAdapter = new CommentsAdapter();

    public DownloadHandler(Context context, AnimeFilterHelper mediaRepository, we.AnimeStatusHelper statusHelper) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.repository = mediaRepository;
        this.statusHelper = statusHelper;
        this.authManager = statusHelper;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        this.options = di.Injector.getSettingsManager(context);
    }

    /** Downloads stream, the chosen video of episode, under title. */
    public void startDownload(media.Episode episode, String title, media.StreamLink stream) {
        util.PlaybackUtils.download(context, stream.getLink(), title, options);
    }

    /** An episode row. */
    public static class DownloadHost {

        /** Class-init marker that the merged listeners read. */
        public static int REQUEST_CODE;

        public final DownloadHandler outer;
        /** The handler under the name the episode player reads. */
        public final DownloadHandler owner;

        public DownloadHost(DownloadHandler outer) {
            this.outer = outer;
            this.owner = outer;
        }
    }
}
