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

    public ContinueWatchingAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class ContinueWatchingHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;
        public static int $r8$clinit;

        public final ContinueWatchingAdapter owner;
        /** The owner under the name the season pickers read. */
        public final ContinueWatchingAdapter this$0;

        public ContinueWatchingHolder(ContinueWatchingAdapter owner) {
            this.owner = owner;
            this$0 = owner;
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

        /** The stream dialog of a row. */
        public static class StreamingDialogAction extends details.StreamingDialogAction {

            public final ContinueWatchingHolder holder;

            public StreamingDialogAction(ContinueWatchingHolder holder) {
                super(holder);
                this.holder = holder;
            }
        }
    }
}
