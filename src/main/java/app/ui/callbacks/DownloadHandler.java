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
    /** The settings manager under the name the download links read. */
    public final settings.AnimeStatusHelper config;
    /** The resolver of the supported host's link picked last. */
    public cast.CastHelper castHelper;
    /** The media whose episodes these are, once loaded. */
    public media.MediaItem3 media;
    /** The media whose episode source is opened from the download rows' dialog. */
    public media.MediaItem3 mediaDetails;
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
        this.config = options;
    }

    /** Downloads stream, the chosen video of episode, under title. */
    public void startDownload(media.Episode episode, String title, media.StreamLink stream) {
        util.PlaybackUtils.download(context, stream.getLink(), title, options);
    }

    /** Download mode 1: url, a link of episode, goes to the system's downloads with the User-Agent. */
    public void downloadStream(media.Episode episode, String url, media.StreamLink stream) {
        util.PlaybackUtils.download(context, url, episode.getName(), options);
        util.PlaybackUtils.showMessage(context, context.getString(com.pandaflix.R.string.download_started));
    }

    /** Other download modes: url, a link of episode, is saved in the app's own downloads. */
    public void downloadFile(media.Episode episode, String url, media.StreamLink stream) {
        util.PlaybackUtils.downloadEpisodeLink(context, url, media, options, episode, true);
    }

    /** An episode row. */
    public static class DownloadHost extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** Class-init marker that the click listeners read. */
        public static int REQUEST_CODE;

        public final DownloadHandler outer;
        /** The handler under the name the episode player reads. */
        public final DownloadHandler owner;
        /** The handler under the name the season rows read. */
        public final DownloadHandler handler;

        public DownloadHost(DownloadHandler outer) {
            super(new android.widget.FrameLayout(outer.context));
            this.outer = outer;
            this.owner = outer;
            this.handler = outer;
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
