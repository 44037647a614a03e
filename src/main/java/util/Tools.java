package util;

import java.util.Locale;

/**
 * The rating helpers of the review and rating dialogs.
 */
public final class Tools {

    /** Class-init marker that the drawer's About dialog reads. */
    public static int flags;


    private Tools() {
    }

    /**
     * One rating from the four bars of a rating dialog: their mean, with one decimal, or rounded
     * to a whole number when whole is true.
     */
    public static String formatRating(float story, float characters, float motion, float music, boolean whole) {
        float mean = (story + characters + motion + music) / 4f;
        return whole ? String.valueOf(Math.round(mean)) : String.format(Locale.US, "%.1f", mean);
    }

    /** Plays url, a stream of a season's episode, in the app's player. */
    public static void playEpisodeStream(android.content.Context context, String url, videos.SeasonEpisode episode, settings.AnimeStatusHelper settingsManager) {
        PlaybackUtils.startPlayer(context, episode, url, -1);
    }

    public static void openEpisodeStream(android.content.Context context, String url, videos.SeasonEpisode episode, settings.AnimeStatusHelper settingsManager) {
        playEpisodeStream(context, url, episode, settingsManager);
    }

    /** Plays link, an episode's video on the server named server. */
    public static void playStream(android.content.Context context, String server, videos.EpisodeLink link, settings.AnimeStatusHelper settingsManager) {
        context.startActivity(PlaybackUtils.playerIntent(context, link, link.getLink(), -1).putExtra("server", server));
    }

    /** Plays url, the chosen stream of media, in the app's player. */
    public static void playMediaStream(android.content.Context context, String url, media.MediaItem3 media, settings.SettingsManager settingsManager) {
        PlaybackUtils.startPlayer(context, media, url, -1);
    }
}
