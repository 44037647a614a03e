package episodes;

import android.content.Context;

/**
 * A serie's episode list on the player.
 */
public class EpisodeController {

    public final Context context;
    public final settings.AnimeStatusHelper settingsManager;
    /** The rewarded ads an episode's stream may wait for. */
    public final com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    public EpisodeController(Context context) {
        this.context = context;
        settingsManager = di.Injector.getSettingsManager(context);
        maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), (android.app.Activity) context);
    }

    public static class EpisodeControllerHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;

        /** The episode list this row belongs to. */
        public final EpisodeController outer;

        public EpisodeControllerHolder(EpisodeController controller) {
            this.outer = controller;
        }

        /** Plays url, the link picked for media's stream link, in the app's player. */
        public static void startEpisodeStream(EpisodeControllerHolder holder, media.MediaItem3 media, String url, String link) {
            holder.outer.context.startActivity(util.PlaybackUtils.playerIntent(holder.outer.context, media, url, -1).putExtra("stream", link));
        }

        /** The player sheet of an episode of the list. */
        public static class Chooser {

            public final EpisodeControllerHolder outer;

            public Chooser(EpisodeControllerHolder outer) {
                this.outer = outer;
            }
        }

        /** The player sheet of one of media's streams. */
        public static class Picker {

            public final EpisodeControllerHolder outer;

            public Picker(EpisodeControllerHolder outer) {
                this.outer = outer;
            }
        }

        /** The rewarded ad before media's stream has ended: the stream plays. */
        public void playAfterAd(String type, media.MediaItem3 media) {
            util.PlaybackUtils.startPlayer(outer.context, media, null, -1);
        }

        /** A stream row of the episode list. */
        public static class EpisodeLinkTarget {

            public final EpisodeControllerHolder button;

            public EpisodeLinkTarget(EpisodeControllerHolder button) {
                this.button = button;
            }
        }

        /** Plays url, a quality of the episode media, on the connected Cast device. */
        public void startCast(media.MediaItem3 media, String url) {
            androidx.appcompat.widget.CastHelpers.currentSession(outer.context).getRemoteMediaClient()
                    .load(new com.google.android.gms.cast.MediaInfo.Builder(url).build());
        }

        /** Plays url, a quality of the episode media, in the app's player at its episode. */
        public void playStream(media.MediaItem3 media, String url, int episode) {
            util.PlaybackUtils.startPlayer(outer.context, media, url, episode);
        }

        /** Plays url, a source of the episode media, in the app's player, naming the media's id. */
        public void playStream(media.MediaItem3 media, String url, String id) {
            outer.context.startActivity(util.PlaybackUtils.playerIntent(outer.context, media, url, -1).putExtra("id", id));
        }

        /** The source list of an episode row: its sheet's rows read it as EpisodeMenuTarget and EpisodeLinkTarget. */
        public static class LinksCallback extends EpisodeMenuTarget {

            public final EpisodeControllerHolder holder;

            public LinksCallback(EpisodeControllerHolder holder) {
                super(holder);
                this.holder = holder;
            }
        }

        /** An episode row of the episode list. */
        public static class EpisodeClickTarget {

            public final EpisodeControllerHolder button;

            public EpisodeClickTarget(EpisodeControllerHolder button) {
                this.button = button;
            }
        }
    }
}
