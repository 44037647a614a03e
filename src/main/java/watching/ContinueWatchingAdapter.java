package watching;

import android.content.Context;

import di.Injector;
import history.HistoryEntry;
import models.ContentItem;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/** The continue-watching list. */
public class ContinueWatchingAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;
    /** The settings manager under the name the source dialog hands to playback. */
    public final AnimeStatusHelper playbackOptions;
    /** The settings manager under the name the season's source list reads. */
    public final AnimeStatusHelper settingsProvider;
    /** The resolver of the supported host's link picked last. */
    public cast.CastHelper castHelper;

    public ContinueWatchingAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
        playbackOptions = settingsManager;
        settingsProvider = settingsManager;
    }

    public static class ContinueWatchingHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;
        public static int $r8$clinit;

        public final ContinueWatchingAdapter owner;
        /** The owner under the name the season pickers read. */
        public final ContinueWatchingAdapter this$0;
        public final ContinueWatchingAdapter outer;

        public ContinueWatchingHolder(ContinueWatchingAdapter owner) {
            this.owner = owner;
            this$0 = owner;
            outer = owner;
        }

        /** Resumes section of media on the stream at index, named by its server. */
        public static void resumeMedia(ContinueWatchingHolder holder, media.MediaItem3 media, int index, media.EpisodeSection section, String server) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, media, media.getStreams().get(index).getLink(), index)
                    .putExtra("server", server).putExtra("episode_id", section.episodeId));
        }

        /**
         * Resumes item: plays the stream the history entry kept, at episode, naming server as the
         * source it plays from.
         */
        public static void startPlayback(ContinueWatchingHolder holder, HistoryEntry entry, ContentItem item, int episode, String server) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, item, entry.link, episode).putExtra("server", server));
        }

        /** The rewarded ad was watched: plays the episode it unlocked, from its link. */
        public void onRewardEarned(media.EpisodeSection episode) {
            Context context = owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, null, episode.getLink(), -1).putExtra("episode_id", episode.episodeId));
        }

        /** Opens link, an embedded source of the row's episode, in the embed screen. */
        public static void openDirect(ContinueWatchingHolder holder, String link) {
            holder.owner.context.startActivity(new android.content.Intent(holder.owner.context,
                    com.pandaflix.ui.player.activities.EmbedActivity.class).putExtra("link", link));
        }

        /** Plays link, the source picked at index for section, the episode the user is in the middle of. */
        public static void playStream(ContinueWatchingHolder holder, responses.CommentsResponse response, media.EpisodeSection section, int index, String link) {
            openEpisode(holder, response, section, index, link);
        }

        /** The stream dialog of a row. */
        /** Plays link, a stream of section, the episode the user is in the middle of. */
        public static void openEpisode(ContinueWatchingHolder holder, responses.CommentsResponse episode, media.EpisodeSection section, int season, String link) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, null, link, season).putExtra("episode_id", section.episodeId));
        }

        /** Plays the episode with id episodeId of a streaming item, from section's watch progress. */
        public static void showEpisodes(ContinueWatchingHolder holder, details.ShowDetail item, int season, media.EpisodeSection section, Integer episodeId) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, item, section.getLink(), season).putExtra("episode_id", String.valueOf(episodeId)));
        }

        /** A season's episode row of the entry. */
        public static class SeasonClickTarget {

            public final ContinueWatchingHolder outer;

            public SeasonClickTarget(ContinueWatchingHolder outer) {
                this.outer = outer;
            }
        }

        public static class StreamingDialogAction extends details.StreamingDialogAction {

            public final ContinueWatchingHolder holder;
            public final ContinueWatchingHolder outer;

            public StreamingDialogAction(ContinueWatchingHolder holder) {
                super(holder);
                this.holder = holder;
                this.outer = holder;
            }
        }
    }

    /** An entry of the list, under the name its stream choice reads. */
    public static class ViewHolder {

        /** Plays link, the picked stream of the entry's episode section. */
        public static void handleOption(ContinueWatchingHolder holder, responses.CommentsResponse episode, media.EpisodeSection section, int index, String link) {
            ContinueWatchingHolder.openEpisode(holder, episode, section, index, link);
        }
    }
}
